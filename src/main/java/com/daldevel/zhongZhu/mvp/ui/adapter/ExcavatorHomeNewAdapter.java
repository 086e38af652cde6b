/*
 * Specialises ExcavatorHomeNewImplAdapter for grouped lists of GroupListBean. hasFooter returns
 * false for every group, and the footer binder does nothing. getFooterLayout names null_data_new.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;

import java.util.List;

public class ExcavatorHomeNewAdapter extends ExcavatorHomeNewImplAdapter {

    public ExcavatorHomeNewAdapter(Context context, List<ExcavatorHomeBean.GroupListBean> groups) {
        super(context, groups);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.null_data_new;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }
}
