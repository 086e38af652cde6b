/*
 * Feeds a ViewPager a fixed list of fragments and matching tab titles. Position i takes the
 * fragment and the title at index i, so the titles array must be at least as long as the fragment
 * list.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * description 待办通知适配器
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragmentArrays;
    private String[] mTabTitles;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> mFragmentArrays,String[] mTabTitles) {
        super(fm);
        this.mFragmentArrays = mFragmentArrays;
        this.mTabTitles=mTabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentArrays.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrays.size();
    }

    /**
     * Empty body, without the superclass call, so pages that leave the kept range are never
     * detached and each fragment stays attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the full width of the pager.
        return 1f;
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
