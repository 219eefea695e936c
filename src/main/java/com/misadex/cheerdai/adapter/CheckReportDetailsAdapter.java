/*
 * Serves a caller-supplied list of Fragments to a ViewPager by index, so page order and page count
 * are exactly those of the list.
 */
package com.misadex.cheerdai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 报告详情的七个分页：按给定顺序显示这些 Fragment
 */
public class CheckReportDetailsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * The list is held by reference; changing it later changes what getItem and getCount report.
     */
    public CheckReportDetailsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
