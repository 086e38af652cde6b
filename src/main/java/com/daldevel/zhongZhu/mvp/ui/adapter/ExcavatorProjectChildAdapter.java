/*
 * Binds one load entry inside a group row of ExcavatorProjectAdapter. Both branches load the entry
 * photo and show the load time. With type 1, the entry is an ExcavatorProjectWaterBean item
 * showing excavator code and driver; otherwise it is an ExcavatorDetailBean item showing vehicle
 * sequence and shift.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;

import java.util.List;

public class ExcavatorProjectChildAdapter extends BaseQuickAdapter {
    /**
     * Must match the bean class of the list, because convert casts each item by this value.
     */
    private int type; //1 = project  2 = detail

    public ExcavatorProjectChildAdapter(List data, int type) {
        super(R.layout.item_wa_child_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        if (type == 1) {
            // A list whose items do not match type throws ClassCastException here.
            ExcavatorProjectWaterBean.GroupListBean.ListBean bean = (ExcavatorProjectWaterBean.GroupListBean.ListBean) item;
            if (bean != null) {
                RequestOptions options = new RequestOptions()//占位图
                        .placeholder(R.drawable.bg_defaultpic)//加载中图片
                        .error(R.drawable.bg_defaultpic);
                ImageView imgView = holder.getView(R.id.item_child_img_iv);
                GlideArms.with(mContext).load(bean.getExcavatorLoadPhoto()).apply(options).into(imgView);

                holder.setText(R.id.item_child_name_tv, bean.getExcavatorCode());
                // The driver name follows the "司机：" (driver) label and is joined as is.
                holder.setText(R.id.item_child_truck_tv, "司机：" + bean.getDriverName());
                // A non-empty time must have at least 19 characters for substring(11, 19), which
                // keeps HH:mm:ss out of yyyy-MM-dd HH:mm:ss. An empty or null time shows only the
                // label.
                if (!TextUtils.isEmpty(bean.getLoadTime()))
                holder.setText(R.id.item_child_time_tv, "装车时间：" + bean.getLoadTime().substring(11, 19));
                else
                    holder.setText(R.id.item_child_time_tv, "装车时间：");
            }
        } else {
            ExcavatorDetailBean.GroupListBean.ListBean bean = (ExcavatorDetailBean.GroupListBean.ListBean) item;
            if (bean != null) {
                RequestOptions options = new RequestOptions()//占位图
                        .placeholder(R.drawable.bg_defaultpic)//加载中图片
                        .error(R.drawable.bg_defaultpic);
                ImageView imgView = holder.getView(R.id.item_child_img_iv);
                GlideArms.with(mContext).load(bean.getExcavatorLoadPhoto()).apply(options).into(imgView);

                holder.setText(R.id.item_child_name_tv, "第" + bean.getVehicleSeq() + "车");
                // A classesType of 1 gives the day-shift label; any other value gives the
                // night-shift label.
                if (bean.getClassesType() == 1) {
                    holder.setText(R.id.item_child_truck_tv, "白班装车单");
                } else {
                    holder.setText(R.id.item_child_truck_tv, "晚班装车单");
                }
                // Same time slicing as in the project branch: HH:mm:ss, or the bare label when
                // empty.
                if (!TextUtils.isEmpty(bean.getLoadTime()))
                    holder.setText(R.id.item_child_time_tv, "装车时间：" + bean.getLoadTime().substring(11, 19));
                else
                    holder.setText(R.id.item_child_time_tv, "装车时间：");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to the library's holder type and hands the binding to the superclass.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
