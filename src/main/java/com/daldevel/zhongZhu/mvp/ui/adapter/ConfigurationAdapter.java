/*
 * Binds each excavator configuration row by casting the item to ExcavatorListBean and filling the
 * code, enabled status with its colour, photo, type, bucket capacity, ownership label and fuel
 * capacity. BaseQuickAdapter calls convert for every row it binds. Each call sets every view, so a
 * recycled row keeps nothing from its previous item.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.NumberUtil;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorListBean;

import java.util.List;

public class ConfigurationAdapter extends BaseQuickAdapter {

    public ConfigurationAdapter(List data) {
        super(R.layout.item_configuration_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        ExcavatorListBean bean = (ExcavatorListBean) item;

        helper.setText(R.id.item_configuration_name_tv, bean.getExcavatorCode());
        // An isEnable value of "0" shows 停用 in app_2e2e. Any other value, "1" included, shows 启用
        // in app_90ff.
        if (bean.getIsEnable().equals("0")) {
            helper.setText(R.id.item_configuration_work_tv, "停用");
            helper.setTextColor(R.id.item_configuration_work_tv, mContext.getResources().getColor(R.color.app_2e2e));
        }else {
            helper.setText(R.id.item_configuration_work_tv, "启用");
            helper.setTextColor(R.id.item_configuration_work_tv, mContext.getResources().getColor(R.color.app_90ff));
        }

        // The placeholder and the error image are both bg_defaultpic, so a slow or failed photo
        // load still shows the default picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_defaultpic)
                .error(R.drawable.bg_defaultpic);
        GlideArms.with(mContext)
                .load(bean.getExcavatorPhoto())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_configuration_img_iv));

        helper.setText(R.id.item_configuration_today_tv, bean.getExcavatorType());

        // Appending "" turns the getNum result into text before it is set.
        helper.setText(R.id.item_configuration_history_tv, NumberUtil.getNum(bean.getBucketCapacity()) + "");

        // Only an excavatorRevert of "1" is labelled 自有. Every other value falls to 外叫.
        if (bean.getExcavatorRevert().equals("1")) {
            helper.setText(R.id.item_configuration_time_tv, "自有");
        }else {
            helper.setText(R.id.item_configuration_time_tv, "外叫");
        }

        helper.setText(R.id.item_configuration_hist_tv, NumberUtil.getNum(bean.getFuelCapacity()) + "");
    }
}
