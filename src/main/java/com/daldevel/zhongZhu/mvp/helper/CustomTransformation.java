/*
 * A Glide bitmap transformation that passes each bitmap to CustomTransformationUtils.fitCenter.
 * With it go the screen width, the screen height and a 30 dp padding, all captured at
 * construction. Every instance is equal to every other and shares one hash and one disk-cache key,
 * so Glide treats them as a single transformation when caching.
 */
package com.daldevel.zhongZhu.mvp.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evvovik.android.stock.util.UiUtil;
import com.daldevel.zhongZhu.mvp.util.CustomTransformationUtils;

import java.security.MessageDigest;

public class CustomTransformation extends BitmapTransformation {
    private int mScreenWidth;
    private int mScreenHeight;
    private int mPadding;

    private static final String ID = "com.android.hs.mvp.ui.helper.CustomTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Sizes are read once here, so an instance keeps the values of the context it was built with.
     */
    public CustomTransformation(Context context) {
        mScreenWidth = UiUtil.getScreenWidth(context);
        mPadding = UiUtil.dipTopx(context, 30);
        mScreenHeight = UiUtil.getScreenHeight(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return CustomTransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight, mScreenWidth, mScreenHeight, mPadding);
    }

    /**
     * Equality ignores the stored sizes, which is consistent with the fixed hashCode and the
     * constant bytes fed to the cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CustomTransformation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 414735262;
    }
}
