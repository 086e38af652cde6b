/*
 * Lists input tips by name and address, using the same row layout as MapAdapter but with the check
 * icon hidden.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public MapSearchAdapter(@Nullable List<Tip> data) {
        super(R.layout.item_map_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        Tip tip = item;
        if(tip != null){
            helper.setText(R.id.item_map_name_tv,tip.getName());
            helper.setText(R.id.item_map_address_tv,tip.getAddress());
        }
        // The icon is hidden on every bind because the shared layout always contains it.
        helper.getView(R.id.item_map_check_iv).setVisibility(View.GONE);
    }
}
