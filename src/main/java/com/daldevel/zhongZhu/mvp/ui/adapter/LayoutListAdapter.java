/*
 * Renders each work order as a card showing the plate number, a status badge, the dump type, muck
 * type, unit, pass user and creation time, plus a tag for orders not yet linked to a loading
 * order. Status codes 10, 20, 30 and 40 each set the badge's drawable, colour and text. Codes 20
 * and 30 share the under-review style and differ only in their text. Null beans are skipped and
 * the row is left unchanged.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderBean;

import java.util.List;

public class LayoutListAdapter extends BaseQuickAdapter<WorkOrderBean.ListBean, BaseViewHolder> {

    public LayoutListAdapter(@Nullable List<WorkOrderBean.ListBean> data) {
        super(R.layout.item_layout_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderBean.ListBean item) {
        WorkOrderBean.ListBean bean = item;
        // For a null bean nothing in the row is updated.
        if(bean!= null){
            // Text fields are written when non-empty and cleared when blank, so a recycled row
            // shows nothing from the order it showed before.
            if(!TextUtils.isEmpty(bean.getCarPlateNo())){
                helper.setText(R.id.layout_order_car_tv,bean.getCarPlateNo());
            }else{
                helper.setText(R.id.layout_order_car_tv,"");
            }
            // A status outside 10, 20, 30 and 40 sets nothing, so the badge keeps whatever the
            // recycled view last held.
            switch (bean.getOrderStatus()){
                case 10:
                    helper.setBackgroundRes(R.id.layout_order_state_tv,R.drawable.work_out_check);
                    helper.setTextColor(R.id.layout_order_state_tv,mContext.getResources().getColor(R.color.app_90ff));
                    helper.setText(R.id.layout_order_state_tv,"已出场");
                    break;
                case 20:
                    // 20 (modification under review) and 30 (void under review) use the same
                    // drawable and colour.
                    helper.setBackgroundRes(R.id.layout_order_state_tv,R.drawable.work_update_check);
                    helper.setTextColor(R.id.layout_order_state_tv,mContext.getResources().getColor(R.color.app_8753));
                    helper.setText(R.id.layout_order_state_tv,"修改审核中");
                    break;
                case 30:
                    helper.setBackgroundRes(R.id.layout_order_state_tv,R.drawable.work_update_check);
                    helper.setTextColor(R.id.layout_order_state_tv,mContext.getResources().getColor(R.color.app_8753));
                    helper.setText(R.id.layout_order_state_tv,"作废审核中");
                    break;
                case 40:
                    helper.setBackgroundRes(R.id.layout_order_state_tv,R.drawable.work_cancel_check);
                    helper.setTextColor(R.id.layout_order_state_tv,mContext.getResources().getColor(R.color.app_7b82));
                    helper.setText(R.id.layout_order_state_tv,"作废");
                    break;
            }
            if(!TextUtils.isEmpty(bean.getSoilDumTypeName())){
                helper.setText(R.id.layout_order_type_tv,bean.getSoilDumTypeName());
            }else{
                helper.setText(R.id.layout_order_type_tv,"");
            }
            if(!TextUtils.isEmpty(bean.getMuckTypeName())){
                helper.setText(R.id.layout_order_tu_tv,bean.getMuckTypeName());
            }else{
                helper.setText(R.id.layout_order_tu_tv,"");
            }
            if(!TextUtils.isEmpty(bean.getSquareNumberName())){
                helper.setText(R.id.layout_order_unit_tv,bean.getSquareNumberName());
            }else{
                helper.setText(R.id.layout_order_unit_tv,"");
            }
            if(!TextUtils.isEmpty(bean.getPassUserName())){
                helper.setText(R.id.layout_order_leader_tv,bean.getPassUserName());
            }else{
                helper.setText(R.id.layout_order_leader_tv,"");
            }
            if(!TextUtils.isEmpty(bean.getCreateTime())){
                helper.setText(R.id.layout_order_time_tv,bean.getCreateTime());
            }else{
                helper.setText(R.id.layout_order_time_tv,"");
            }
            // An isTieFlag of 0 shows the unlinked tag, and any other value hides it.
            if(bean.getIsTieFlag() == 0){
                // helper.itemView.findViewById finds the same view that helper.getView would
                // return for this ID.
                helper.itemView.findViewById(R.id.layout_order_lian_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.layout_order_lian_tv,"未关联装车单");
            }else{
                helper.itemView.findViewById(R.id.layout_order_lian_tv).setVisibility(View.GONE);
                // The text is cleared as well as hidden, so nothing remains if a later bind shows
                // the view again.
                helper.setText(R.id.layout_order_lian_tv,"");
            }

        }

    }
}
