/*
 * Lists map POI results with their title and snippet and marks the row at pos with the selected
 * check icon. Every other row gets the unselected icon.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {

    /**
     * Starts at 0, so the first result shows as checked, and nothing in this class changes it.
     */
    private int pos = 0;

    public MapAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_map_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        PoiItem tip = item;
        if(tip != null){
            helper.setText(R.id.item_map_name_tv,tip.getTitle());
            helper.setText(R.id.item_map_address_tv,tip.getSnippet());
        }
        // The check icon is set even when the item is null, so every row always reflects pos.
        if(pos == helper.getAbsoluteAdapterPosition()){
            helper.setImageResource(R.id.item_map_check_iv,R.mipmap.icon_app_manage_sel);
        }else{
            helper.setImageResource(R.id.item_map_check_iv,R.mipmap.icon_app_manage_nor);
        }
    }
}
