/*
 * Binds a list of plain strings into the item_list_car_menu layout, putting each string unchanged
 * into item_car_num_tv; it keeps no selection and handles no clicks.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;

import java.util.List;

public class ItemCarAdapter extends BaseQuickAdapter {
    public ItemCarAdapter(List data) {
        super(R.layout.item_list_car_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String lmo = (String) item;
        helper.setText(R.id.item_car_num_tv, lmo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }

}
