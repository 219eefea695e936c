/*
 * Pages a list of drawable resource ids as plain ImageViews, one per id, in list order. setResIds
 * swaps in a new list and asks the pager to rebuild its pages.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 报告详情顶部的封面页：每页一张 ImageView，显示 resIds 里对应的图标。
 * setResIds 后所有页重建（getItemPosition 返回 POSITION_NONE），换掉的图标立即显示
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<Integer> resIds;
    private Context context;

    public ViewPagerAdapter(List<Integer> resIds, Context context) {
        this.resIds = resIds;
        this.context = context;
    }

    public void setResIds(List<Integer> resIds) {
        // Keeps the given list itself, not a copy.
        this.resIds = resIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(resIds.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilding every live page is the cost of each notifyDataSetChanged call.
        return POSITION_NONE;
    }
}
