/*
 * Shows grouped water records through GroupedListAdapter but turns footers off for every group.
 * With hasFooter returning false, the zero footer layout and the empty footer bind are
 * placeholders.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;

import java.util.List;

public class NoFooterAdapter extends GroupedListAdapter {
    public NoFooterAdapter(Context context, List<ExcavatorProjectWaterBean.GroupListBean> list) {
        super(context, list);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;// false  隐藏最后一行记录
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
}
