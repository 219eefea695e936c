/*
 * Fixes the order in which every page fragment builds itself and gives it a hook for loading data
 * when shown. context, inflater and view are fields shared with subclasses; initViews must set
 * view, because both binding and the returned value use it. lazyLoad is reached from
 * setUserVisibleHint and from the subclass's own call, so it can run before the view exists and
 * more than once for one page.
 */
package com.misadex.cheerdai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有页面 Fragment 的基类：initViews() 给 view 赋值（inflater 已可用），随后绑定控件、调用 initData()。
 * 懒加载：setUserVisibleHint 记下 isVisible，可见时调用 lazyLoad()；子类在 initData() 里置 isPrepared
 * 并自己调用一次 lazyLoad()，所以先于 onCreateView 到来的“可见”也会在视图建好后加载。
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected LayoutInflater inflater;
    protected View view;
    /** 视图与控件已准备好（由子类在 initData 里置 true） */
    protected boolean isPrepared;
    /** 最近一次 setUserVisibleHint 的值 */
    protected boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read at every view creation, so context follows the activity currently hosting the
        // fragment.
        this.context = getActivity();
        this.inflater = inflater;
        initViews();
        // Binding looks up annotated controls inside view, so it has to come after initViews and
        // before initData uses any control.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * May be called while isPrepared is still false, because the visibility hint can arrive before
     * onCreateView.
     */
    protected abstract void lazyLoad();
}
