package com.daldevel.treerv.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.adpater.TreeRecyclerAdapter;
import com.daldevel.treerv.base.ViewHolder;

/**
 * One row of the tree list, bound from its data D.
 */
public abstract class TreeItem<D> {

    protected D data;
    private TreeItemGroup parentItem;
    private TreeRecyclerAdapter.ItemManager itemManager;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    /** The adapter list showing this item; null while it is not shown. */
    public TreeRecyclerAdapter.ItemManager getItemManager() {
        return itemManager;
    }

    public void setItemManager(TreeRecyclerAdapter.ItemManager itemManager) {
        this.itemManager = itemManager;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder);

    /** Columns this row takes in a grid of spanCount columns; the whole row by default. */
    public int getSpanSize(int spanCount) {
        return spanCount;
    }

    /** Space around the row, like ItemDecoration.getItemOffsets; none by default. */
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
    }

    /** Called when the row is tapped, before the adapter's item click listener. */
    public void onClick(ViewHolder holder) {
    }
}
