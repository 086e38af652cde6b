/*
 * Sets up a grouped truck list over FirstBean groups without footers. hasFooter is false for every
 * view type, and the footer layout and the empty footer binder only complete the overrides.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.GroupStatisticsBean;

import java.util.List;

public class TruckNewAdapter extends TruckNewImplAdapter {


    public TruckNewAdapter(Context context, List<GroupStatisticsBean.FirstBean> lists) {
        super(context, lists);
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.null_data;
    }

    @Override
    public boolean hasFooter(int viewType) {
        return false;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int viewType) {

    }
}
