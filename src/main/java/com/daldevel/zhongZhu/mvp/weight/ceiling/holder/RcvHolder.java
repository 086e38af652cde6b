/*
 * Looks up child views by id once per holder and reuses them across rebinds.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that caches the child views it has looked up.
 */
public class RcvHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RcvHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, which still reads as a miss, so it is searched
        // again the next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    public void setTvText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }
}
