/*
 * Lists couplet choices from BaseTreeBean rows, each with a radio icon and a label chosen by its
 * dicCode. The row whose absolute adapter position equals pos gets the selected icon. Tapping a
 * row serialises its bean to JSON with GsonUtil, posts it in an EventCouplet through
 * EventBusManager, and redraws every row. The tap itself never changes pos, so the highlight moves
 * only when setPos is called.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.BaseTreeBean;
import com.daldevel.zhongZhu.mvp.model.event.EventCouplet;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class CoupletAdapter extends BaseQuickAdapter {

    public CoupletAdapter(List data) {
        super(R.layout.item_couplet_list, data);
    }

    /**
     * -1 matches no bound row's position, so no row is highlighted at first.
     */
    private int pos = -1;
    /**
     * The new value shows only when rows are bound again, for example after notifyDataSetChanged.
     */
    public void setPos(int pos){
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        BaseTreeBean bean = (BaseTreeBean) item;
        if (bean != null) {

            if (pos == helper.getAbsoluteAdapterPosition()){
                helper.setImageResource(R.id.item_couplet_img_iv, R.mipmap.radio_car_sel);
            } else {
                helper.setImageResource(R.id.item_couplet_img_iv, R.mipmap.radio_car_nor);
            }

            // The listener is set again on each bind, so it always captures the bean currently
            // shown in this row.
            helper.getView(R.id.item_couplet_rl).setOnClickListener(view -> {
                EventCouplet eventCouplet = new EventCouplet();
                eventCouplet.setCouplet(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventCouplet);
                notifyDataSetChanged();
            });

            // Codes "1" to "4" map to 一联 through 四联. Any other code leaves the label untouched, so
            // a recycled row would keep its previous text.
            switch (bean.getDicCode()){
                case "1":
                    helper.setText(R.id.item_couplet_name_tv ,"一联");
                    break;
                case "2":
                    helper.setText(R.id.item_couplet_name_tv ,"二联");
                    break;
                case "3":
                    helper.setText(R.id.item_couplet_name_tv ,"三联");
                    break;
                case "4":
                    helper.setText(R.id.item_couplet_name_tv ,"四联");
                    break;
            }
        }
    }
}
