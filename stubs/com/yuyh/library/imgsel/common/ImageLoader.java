/* Stand-in for ImageSelector (yuyh, not served on Maven Central): shows one image path in an ImageView. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
