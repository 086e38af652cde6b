/*
 * Displays the drawable through Glide's image view target, then sets the ImageView's layout height
 * from the drawable's intrinsic size and the view's inner width.
 */
package com.daldevel.zhongZhu.mvp.util;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Glide target that shows the image and sets the view's height so the image keeps its aspect
 * ratio at the view's width.
 */
public class TransformationUtils extends DrawableImageViewTarget {

    public TransformationUtils(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        super.setResource(resource);
        if (resource == null) {
            return;
        }
        int imageWidth = resource.getIntrinsicWidth();
        int imageHeight = resource.getIntrinsicHeight();
        ImageView view = getView();
        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Skipped when the view has not been measured yet (width 0) or the drawable has no
        // intrinsic size, such as a color drawable reporting -1.
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || params == null) {
            return;
        }
        // An 800×400 image in a view 300 px wide inside its padding gives 300×400/800 = 150, plus
        // top and bottom padding.
        params.height = Math.round(viewWidth * (float) imageHeight / imageWidth) + view.getPaddingTop() + view.getPaddingBottom();
        view.setLayoutParams(params);
    }
}
