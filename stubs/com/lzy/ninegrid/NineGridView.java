/* Stand-in for NineGridView (jeasonlzy, not served on Maven Central): holds the app-wide image loader of the nine-image
 * grid. This app's loader contract takes a fourth "round" argument. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class NineGridView {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url, boolean round);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
