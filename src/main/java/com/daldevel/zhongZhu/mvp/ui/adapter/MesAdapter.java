package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DateUtil;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesBean;

import java.util.List;

/**
 * Binds one MesBean per row: company name, latest push time, a content line and an unread badge.
 */
public class MesAdapter extends BaseQuickAdapter {

    public MesAdapter(List data) {
        super(R.layout.item_mes_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MesBean bean = (MesBean) item;
        if (bean != null) {
            helper.setText(R.id.item_mes_name_tv, bean.getCompanyName());
            // The time is cleared rather than skipped, so a recycled row does not keep the
            // previous item's time.
            if (bean.getMsgVo() != null && !TextUtils.isEmpty(bean.getMsgVo().getPushTime())) {
                helper.setText(R.id.item_mes_time_tv, DateUtil.formatMDateMin(bean.getMsgVo().getPushTime()));
            } else {
                helper.setText(R.id.item_mes_time_tv, "");
            }
            if (bean.getMsgVo() != null) {
                // When MsgVo is null, this block writes nothing to the content view.
                if (!TextUtils.isEmpty(bean.getMsgVo().getMsgTitle())) {
                    if (bean.getMsgVo().getMsgTitle().equals("系统消息")) {
                        helper.setText(R.id.item_mes_content_tv, "系统消息：" + bean.getMsgVo().getMsgTitle());
                    } else {
                        helper.setText(R.id.item_mes_content_tv, "新消息：" + bean.getMsgVo().getMsgTitle());
                    }
                } else {
                    helper.setText(R.id.item_mes_content_tv, "暂无消息");
                }
            }
            // The badge caps at "99+". A total of 150 shows "99+", 5 shows "5", and 0 hides the
            // badge. A negative total falls to the last branch and is shown as a number.
            if (bean.getTotal() > 99) {
                helper.setText(R.id.item_mes_num_tv, "99+");
                helper.getView(R.id.item_mes_num_tv).setVisibility(View.VISIBLE);
            } else if (bean.getTotal() == 0) {
                helper.getView(R.id.item_mes_num_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_mes_num_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_mes_num_tv, "" + bean.getTotal());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
