/*
 * Renders each home menu group as a title over a nested four-column grid of its child entries.
 * Each bind creates a new GridLayoutManager and a new ItemManageListAdapter from the group's
 * getChildren list and attaches them to the row's inner RecyclerView, so a recycled row shows only
 * the children of the group it is bound to.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.HomeMenuBean;

import java.util.List;

public class ItemHomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean,BaseViewHolder> {

    /**
     * Holds only the adapter created by the latest convert call; each bind replaces it.
     */
    private ItemManageListAdapter itemManageListAdapter;

    public ItemHomeMenuAdapter( @Nullable List<HomeMenuBean> data) {
        super(R.layout.item_manage_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        HomeMenuBean homeMenuBean = item;
        helper.setText(R.id.item_manage_title_tv,homeMenuBean.getMenuName());
        RecyclerView itemRv = helper.getView(R.id.item_manage_list_rv);
        // With 4 spans, a group of 6 children fills one row of 4 and a second row of 2.
        GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(mContext, 4);
        ArmsUtils.configRecyclerView(itemRv, mRecyclerViewLayoutManager);
        itemManageListAdapter = new ItemManageListAdapter(homeMenuBean.getChildren());
        itemRv.setAdapter(itemManageListAdapter);
    }

}
