/* Stand-in for LoadSir (not served on Maven Central): one status page (loading, empty, error...) that a
 * LoadService can show in place of its target. Its view is inflated once from onCreateView(); a tap on
 * it calls the reload listener unless onReloadEvent() handles the tap itself. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    protected OnReloadListener onReloadListener;
    private View rootView;

    protected abstract int onCreateView();

    /** Returns true when the tap is handled here and the reload listener must not be called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** The status page's view for one LoadService, inflated on first use. */
    public View getRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            onReloadListener = listener;
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
