/*
 * Adapts Glide to ImageWatcher's loader interface. The uri is loaded as a Drawable into a
 * SimpleTarget, whose start, ready and failure callbacks each forward their drawable unchanged to
 * the given LoadCallback.
 */
package com.daldevel.zhongZhu.mvp.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.jess.arms.http.imageloader.glide.GlideArms;

public class GlideLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // Because no width or height is passed, SimpleTarget requests the image at its original
        // size.
        GlideArms.with(context).load(uri).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }
        });
    }
}
