/*
 * Shows a list of title labels drawn from one of three bean classes, chosen by type. With type 1
 * the label is a WorkOrderTitleBean title, and with type 2 it is a ProjectAllBean name. In both
 * cases the row at pos gets the accent colour and the other rows are grey. Any other type reads an
 * ExcavatorUserBean. A user id of "0" shows the project leader label, and any other id shows the
 * name with the excavator admin suffix. The colour then comes from isDefaultAdmin rather than pos.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectAllBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderTitleBean;

import java.util.List;

public class ItemWorkListTitleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private int type;//1 工作单状态，2 项目，其他 挖机管理员
    /**
     * Starts at 0, so the first row is highlighted before any call to setPos. Only types 1 and 2
     * read it.
     */
    private int pos = 0;

    public ItemWorkListTitleAdapter(@Nullable List<WorkOrderTitleBean> data,int type) {
        super(R.layout.item_list_car_menu);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if(type == 1){
            // The list must hold WorkOrderTitleBean items when type is 1, or the cast throws
            // ClassCastException.
            helper.setText(R.id.item_car_order_tv,((WorkOrderTitleBean)item).title);
            if(pos == helper.getAbsoluteAdapterPosition()){
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.colorAccent));
            }else{
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.app_7b82));
            }
        }else if(type == 2){
            ProjectAllBean projectAllBean = (ProjectAllBean)item;
            helper.setText(R.id.item_car_order_tv,projectAllBean.getName());
            if(pos == helper.getAbsoluteAdapterPosition()){
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.colorAccent));
            }else{
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.app_7b82));
            }
        }else{
            ExcavatorUserBean excavatorUserBean = (ExcavatorUserBean)item;
            // User id "0" shows the project leader label instead of a name.
            if(excavatorUserBean.getUserId().equals("0")){
                helper.setText(R.id.item_car_order_tv,"项目负责人");
            }else{
                helper.setText(R.id.item_car_order_tv,excavatorUserBean.getName() + "(挖机管理员)");
            }

            // Highlighting here depends only on isDefaultAdmin being 1, so setPos has no visible
            // effect for this type.
            if(excavatorUserBean.getIsDefaultAdmin() == 1){
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.colorAccent));
            }else{
                helper.setTextColor(R.id.item_car_order_tv,mContext.getResources().getColor(R.color.app_7b82));
            }
        }
    }

    /**
     * Does not refresh the list; the caller must notify the adapter so that the old and the new
     * row redraw.
     */
    public void setPos(int pos){
        this.pos = pos;
    }
}
