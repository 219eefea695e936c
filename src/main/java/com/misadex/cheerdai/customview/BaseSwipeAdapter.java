/*
 * Base for list adapters whose rows contain a SwipeLayout. getView is final: it makes a row
 * through generateView only when none is recycled, binds it to the shared SwipeItemMangerImpl,
 * then calls fillValues. Every open/close method forwards to that manager, which in turn asks this
 * adapter for the SwipeLayout id of each row.
 */
package com.misadex.cheerdai.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 含 SwipeLayout 行的列表适配器：新行由 generateView 生成一次，每次显示都调用 fillValues 填数据；
 * 行的开合状态由 mItemManger 记录
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Created with this adapter so bind can call getSwipeLayoutResourceId; subclasses must supply
     * that id.
     */
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    /** 生成一行（只在没有可复用的行时调用） */
    public abstract View generateView(int position, ViewGroup parent);

    /** 给一行填数据（每次显示都调用） */
    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        // bind runs before fillValues, so a recycled row has already been set to this position's
        // swipe state and never shows the open state of its old position.
        mItemManger.bind(v, position);
        fillValues(position, v);
        return v;
    }

    @Override
    public void setMode(SwipeItemMangerImpl.Mode mode) {
        mItemManger.setMode(mode);
    }

    @Override
    public SwipeItemMangerImpl.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }
}
