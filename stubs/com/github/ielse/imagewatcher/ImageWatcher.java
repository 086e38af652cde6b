/* Stand-in for ImageWatcher (iielse, not served on Maven Central): the image viewer's loader contract, which the
 * app implements with Glide. */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImageWatcher extends FrameLayout {
    /** Loads the image at uri and reports progress to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadStarted(Drawable placeholder);
    }

    public ImageWatcher(Context context) {
        super(context);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
