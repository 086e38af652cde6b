/*
 * Lists PrintBean entries as Bluetooth printer rows showing the name, the MAC address and a fixed
 * connect label styled with confirm_btn.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.PrintBean;

import java.util.List;

public class BluetoothSelAdapter extends BaseQuickAdapter {

    public BluetoothSelAdapter(List data) {
        super(R.layout.item_bluetooth_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PrintBean data = (PrintBean) item;
        if (data!=null){
            // Only beans that hold a device are filled in. A bean without one leaves the recycled
            // row's text and style from its previous binding.
            if (data.getDevice()!=null){
                helper.setText(R.id.item_bt_name_tv, data.getName());
                helper.setText(R.id.item_bt_mac_tv, data.getMac());
                helper.setText(R.id.item_bt_con_tv, "立即连接");
                helper.setTextColor(R.id.item_bt_con_tv, mContext.getResources().getColor(R.color.colorAccent));
                helper.setTextColor(R.id.item_bt_con_tv, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_bt_con_tv,R.drawable.confirm_btn);
            }
        }
    }

    /**
     * The cast requires every holder passed in to be a BaseViewHolder instance.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

}
