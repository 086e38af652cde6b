/*
 * Gives tree rows cached, typed access to their child views, plus small chained setters for common
 * updates.
 */
package com.daldevel.treerv.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of the tree list, caching the child views it has looked up.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view, filled the first time each id is asked for.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // findViewById's result is cached. If it was null, the next call looks it up again,
        // because a stored null reads as absent.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it, or the cast fails.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
}
