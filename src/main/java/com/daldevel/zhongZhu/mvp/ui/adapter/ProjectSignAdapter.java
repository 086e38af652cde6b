/*
 * Binds project clock-in rows with three order counts, the name, address and creation time. An
 * icon and the count color are chosen by whether the user has clocked in. The tab string passed at
 * construction is fixed for the adapter and decides whether a leader line is written and how wide
 * the name may grow.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.WorkProjectListBean;

import java.util.List;

/**
 * description  项目打卡适配器
 */
public class ProjectSignAdapter extends BaseQuickAdapter {
    /**
     * Compared with "0" on each bind, so it must not be null.
     */
    private String tabPos;
    /**
     * Scratch reference reset on each bind before use; it holds no state between rows.
     */
    private TextView tv;

    public ProjectSignAdapter(List list, String tabPos) {
        super(R.layout.item_project_sign, list);
        this.tabPos = tabPos;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        WorkProjectListBean.ListBean bean = (WorkProjectListBean.ListBean) o;
        if (bean != null) {
            //今日订单
            holder.setText(R.id.item_sign_today_tv, bean.getTodayOrder() + "");
            //全部订单
            holder.setText(R.id.item_sign_all_tv, bean.getAllOrder() + "");
            //无效订单
            holder.setText(R.id.item_sign_error_tv, bean.getCancelOrder() + "");

            // Tab "0" writes the leader line and caps the name at 9 ems. Any other tab caps it at
            // 30 ems and leaves the leader text untouched.
            if (tabPos.equals("0")) {
                //设置项目负责人
                holder.setText(R.id.item_sign_lead_tv, "负责人：" + bean.getLeaderName());
                tv = (TextView) holder.getView(R.id.item_sign_name_tv);
                tv.setMaxEms(9);
            } else {
                tv = (TextView) holder.getView(R.id.item_sign_name_tv);
                tv.setMaxEms(30);
            }
            //项目地点
            if (!TextUtils.isEmpty(bean.getWholeAddress())) {
                holder.setText(R.id.item_sign_address_tv, bean.getWholeAddress());
            } else {
                holder.setText(R.id.item_sign_address_tv, "");
            }

            //项目名称
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.setText(R.id.item_sign_name_tv, bean.getName());
            } else {
                holder.setText(R.id.item_sign_name_tv, "");
            }

            //是否打卡,0否，1是
            if (bean.getIsCommuting() == 1) {
                holder.setImageResource(R.id.item_sign_img_iv, R.mipmap.icon_app_sign_sel);
                //订单颜色修改
                holder.setTextColor(R.id.item_sign_today_tv, mContext.getResources().getColor(R.color.colorAccent));
                holder.setTextColor(R.id.item_sign_all_tv, mContext.getResources().getColor(R.color.colorAccent));
                holder.setTextColor(R.id.item_sign_error_tv, mContext.getResources().getColor(R.color.colorAccent));
            } else {
                holder.setImageResource(R.id.item_sign_img_iv, R.mipmap.icon_app_sign_nor);
                //订单颜色修改
                holder.setTextColor(R.id.item_sign_today_tv, mContext.getResources().getColor(R.color.app_3d75));
                holder.setTextColor(R.id.item_sign_all_tv, mContext.getResources().getColor(R.color.app_3d75));
                holder.setTextColor(R.id.item_sign_error_tv, mContext.getResources().getColor(R.color.app_3d75));
            }
            //创建项目时间
            holder.setText(R.id.item_Sign_time_tv, bean.getCreateTime());


        }
    }

    /**
     * Casts and delegates; holders must be BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
