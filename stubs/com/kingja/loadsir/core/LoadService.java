/* Stand-in for LoadSir (not served on Maven Central): puts a frame where the target view was and shows
 * in it either the target (showSuccess) or one registered status page over the hidden target (showCallback). Each service
 * has its own copies of the status pages, so each page's reload listener is this service's. */
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(View target, List<Callback> templates, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        }
        for (Callback template : templates) {
            try {
                java.lang.reflect.Constructor<? extends Callback> c = template.getClass().getDeclaredConstructor();
                c.setAccessible(true);
                callbacks.put(template.getClass(), c.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Callback needs a no-argument constructor: " + template.getClass(), e);
            }
        }
        if (defaultCallback != null) showCallback(defaultCallback);
        else showSuccess();
    }

    public void showSuccess() {
        show(target);
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback page = callbacks.get(callback);
        if (page == null) throw new IllegalArgumentException(callback.getSimpleName() + " is not registered with LoadSir");
        show(page.getRootView(target.getContext(), onReloadListener));
    }

    private void show(View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(view));
            return;
        }
        // The target stays in the frame (hidden under a status page), so lookups inside it still find its views.
        if (loadLayout.indexOfChild(target) < 0) loadLayout.addView(target, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadLayout.getChildCount() > 1 && loadLayout.getChildAt(1) == view) return;
        while (loadLayout.getChildCount() > 1) loadLayout.removeViewAt(1);
        target.setVisibility(view == target ? View.VISIBLE : View.INVISIBLE);
        if (view != target) loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
