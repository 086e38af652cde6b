/*
 * Loads nine-grid images through Glide, with the round flag choosing between two pipelines. Both
 * pipelines show bg_defaultpic while loading and on error. getCacheImage returns null for every
 * url, so no cached bitmap is ever offered.
 */
package com.daldevel.zhongZhu.mvp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lzy.ninegrid.NineGridView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.util.TransformationUtils;

public class GlideImageLoader implements NineGridView.ImageLoader {


    @Override
    public void onDisplayImage(final Context context, final ImageView imageView, String url, boolean round) {
        // The round path downsamples with FIT_CENTER and applies CustomTransformation. It then
        // hands the result to a TransformationUtils target rather than loading straight into the
        // view.
        if(round){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic)
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .transform(new CustomTransformation(context));
            GlideArms.with(context)
                    .load(url)
                    .apply(options)
                    .into(new TransformationUtils(imageView));
        }else {
            // The other path decodes a Bitmap and fits it within the ImageView using fitCenter.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic)
                    .fitCenter();
            GlideArms.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }






}
