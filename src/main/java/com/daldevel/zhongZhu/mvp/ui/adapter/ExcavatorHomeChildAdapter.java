/*
 * Binds one load entry inside a group's nested list. The entry shows its vehicle sequence as
 * "第N车", a day or night shift label, the load time cut to its time-of-day part, and the load
 * photo. Glide loads the photo through the application context with a cross-fade, a grey
 * placeholder, center cropping and full disk caching.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;

import java.util.List;

public class ExcavatorHomeChildAdapter extends BaseQuickAdapter {

    public ExcavatorHomeChildAdapter(List data) {
        super(R.layout.rv_excavator_home_child_item, data);
    }

    private int pos = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        ExcavatorHomeBean.GroupListBean.ListBean bean = (ExcavatorHomeBean.GroupListBean.ListBean) item;
        if (bean != null) {
            helper.setText(R.id.vehicleSeq_tv, "第" + bean.vehicleSeq + "车");

            // Only classesType 1 is labelled as the day-shift order 白班装车单. Any other value is
            // shown as the night-shift 晚班装车单.
            if (bean.classesType ==1){
                helper.setText(R.id.classes_type_tv, "白班装车单");
            }else {
                helper.setText(R.id.classes_type_tv, "晚班装车单");
            }
            String loadTime = bean.loadTime;
            // A string of 19 or more characters keeps characters 11 to 18. In the "yyyy-MM-dd
            // HH:mm:ss" layout that is the "HH:mm:ss" part. Shorter strings are shown as they are.
            if (loadTime.length()>=19) {
                helper.setText(R.id.load_time_tv, loadTime.substring(11,19));
            }else {
                helper.setText(R.id.load_time_tv, loadTime);
            }

            // DiskCacheStrategy.ALL caches both the source image and the center-cropped result, so
            // revisiting rows skips the network.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.ucrop_color_grey)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            ImageView imageView = helper.getView(R.id.car_pic_iv);
            // Logs the photo URL at debug level on every bind.
            Log.d(TAG, "convert() called excavatorLoadPhoto item = [" + bean.excavatorLoadPhoto+ "]");
            Glide.with(MyApp.mContext)
                    .load(bean.excavatorLoadPhoto)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);
        }
    }
}
