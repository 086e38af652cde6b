/*
 * Lists DriverInfoBean.DriverListBean entries as a label with a fixed prefix, the driver's name
 * and mobile number, plus a radio image marking the row at pos. Tapping a row's image makes that
 * row the selection and serializes its bean to a string with GsonUtil.Bean2Str. It then posts the
 * string inside an EventChooseDriver through EventBusManager and refreshes the list, so only that
 * row shows the selected image.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.DriverInfoBean;
import com.daldevel.zhongZhu.mvp.model.event.EventChooseDriver;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class ItemDriverAdapter extends BaseQuickAdapter {
    /**
     * -1 matches no position, so no driver is marked until the first tap.
     */
    private int pos = -1;

    public ItemDriverAdapter(List data) {
        super(R.layout.item_driver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DriverInfoBean.DriverListBean lmo = (DriverInfoBean.DriverListBean) item;
        if (lmo != null) {
            helper.setText(R.id.item_driver_name_tv, "司机：" + lmo.getDriverName() + " " + lmo.getMobile());

        }
        if (pos == helper.getAbsoluteAdapterPosition()) {
            helper.setImageResource(R.id.item_driver_img_iv, R.mipmap.radio_car_sel);
        } else {
            helper.setImageResource(R.id.item_driver_img_iv, R.mipmap.radio_car_nor);
        }
        helper.getView(R.id.item_driver_img_iv).setOnClickListener(v -> {
            // The position is taken at tap time, because the holder may have been rebound to
            // another row.
            pos = helper.getAbsoluteAdapterPosition();
            EventChooseDriver driver = new EventChooseDriver();
            driver.setDriver(GsonUtil.Bean2Str(lmo));
            EventBusManager.getInstance().post(driver);
            notifyDataSetChanged();
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }


}
