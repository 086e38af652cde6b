/*
 * Binds excavator-management rows from ExcavatorManageListBean.LoadOrderListBean. Each row shows
 * the code, the work status in a status colour, today's and historical load-order counts, today's
 * and historical hours with an "h" suffix, the project name and the photo. Every field except the
 * status is set on each bind.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.NumberUtil;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorManageListBean;

import java.util.List;

public class ExcavatorAdapter extends BaseQuickAdapter {

    public ExcavatorAdapter(List data) {
        super(R.layout.item_excavator_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        ExcavatorManageListBean.LoadOrderListBean bean = (ExcavatorManageListBean.LoadOrderListBean) item;
        if (bean != null) {

            helper.setText(R.id.item_excavator_name_tv, bean.getExcavatorCode());
            // Work types 1 and 2 show the driver, "驾驶中-" and the description in app_90ff. For
            // example, driver "A" with description "X" gives "A驾驶中-X". Type 3 shows only the
            // description, in app_bbbd. Other values leave the text and colour as they were.
            switch (bean.getWorkType()){
                case 1:
                case 2:
                    helper.setText(R.id.item_excavator_work_tv, bean.getDriverName() + "驾驶中-" + bean.getWorkTypeDesc());
                    helper.setTextColor(R.id.item_excavator_work_tv, mContext.getResources().getColor(R.color.app_90ff));
                    break;
                case 3:
                    helper.setText(R.id.item_excavator_work_tv, bean.getWorkTypeDesc());
                    helper.setTextColor(R.id.item_excavator_work_tv, mContext.getResources().getColor(R.color.app_bbbd));
                    break;

            }

            // Appending "" turns the counts into text before they are set.
            helper.setText(R.id.item_excavator_today_tv, bean.getTodayLoadOrder() + "");
            helper.setText(R.id.item_excavator_history_tv, bean.getHistoryLoadOrder() + "");
            // Hour values go through NumberUtil.getNum and then get "h" appended.
            helper.setText(R.id.item_excavator_time_tv, NumberUtil.getNum(bean.getTodayTaiBanOrder()) + "h");
            helper.setText(R.id.item_excavator_hist_tv, NumberUtil.getNum(bean.getHistoryTaiBanOrder()) + "h");

            // A null or empty project name shows "工作项目：-", so the label is never blank.
            if (!TextUtils.isEmpty(bean.getProjectName())) {
                helper.setText(R.id.item_excavator_project_tv, "工作项目：" + bean.getProjectName());
            } else {
                helper.setText(R.id.item_excavator_project_tv, "工作项目：-");
            }

            // bg_defaultpic is both the placeholder and the error image, so a missing photo still
            // shows the default picture.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(mContext)
                    .load(bean.getExcavatorPhoto())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.item_excavator_img_iv));
        }
    }
}
