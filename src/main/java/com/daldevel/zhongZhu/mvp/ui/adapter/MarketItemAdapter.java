/*
 * Feeds a fragment pager from a fragment list and a parallel title array, either of which can be
 * replaced later. The page count follows only the fragment list, so the title array needs an entry
 * for each fragment index.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MarketItemAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titleArray;

    public  MarketItemAdapter(FragmentManager fm, String[] tabTitles, List<Fragment> list) {
        super(fm);
        this.titleArray = tabTitles;
        this.fragmentList = list;
    }

    /**
     * Each setter calls notifyDataSetChanged so the pager queries getCount again; the other array
     * is not checked against the new size.
     */
    public void setFragmentData(List<Fragment> fragmentArray) {
        this.fragmentList = fragmentArray;
        notifyDataSetChanged();
    }

    public void setTitleArrayData(String[] tabTitles) {
        this.titleArray = tabTitles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title array gives empty tab titles.
        if (titleArray != null)
            return titleArray[position];
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList != null)
            return fragmentList.get(position);
        return null;
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
