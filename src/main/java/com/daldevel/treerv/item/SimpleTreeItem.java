/*
 * Builds a tree row from a layout id and optional callbacks instead of a subclass. The adapter
 * calls onBindViewHolder when the row is bound and onClick when it is tapped, and each forwards to
 * the callback set through the chained setters. getItemOffsets copies a fixed rectangle when one
 * was set.
 */
package com.daldevel.treerv.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;

/**
 * A row made from a layout and callbacks, with no data class of its own.
 */
public class SimpleTreeItem extends TreeItem<Object> {

    /**
     * A one-method callback that receives the row's ViewHolder.
     */
    public interface Consumer<T> {
        void accept(T t);
    }

    private final int layoutId;
    private Consumer<ViewHolder> bindListener;
    private Consumer<ViewHolder> clickListener;
    private Rect treeOffset;

    public SimpleTreeItem(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Each setter replaces any earlier callback and returns this for chaining.
     */
    public SimpleTreeItem onItemBind(Consumer<ViewHolder> listener) {
        bindListener = listener;
        return this;
    }

    public SimpleTreeItem onItemClick(Consumer<ViewHolder> listener) {
        clickListener = listener;
        return this;
    }

    /** Fixed space around the row (left, top, right, bottom in px). */
    public SimpleTreeItem setTreeOffset(Rect offset) {
        treeOffset = offset;
        return this;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Without a bind callback, nothing is set on the row when it is bound.
        if (bindListener != null) {
            bindListener.accept(holder);
        }
    }

    @Override
    public void onClick(ViewHolder holder) {
        if (clickListener != null) {
            clickListener.accept(holder);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
        if (treeOffset != null) {
            // Copies the four values into outRect, so changes to the stored Rect show only when
            // offsets are next computed. Without an offset, outRect is left as RecyclerView passed
            // it.
            outRect.set(treeOffset);
        }
    }
}
