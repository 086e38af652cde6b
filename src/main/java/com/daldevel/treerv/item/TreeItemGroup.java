package com.daldevel.treerv.item;

import com.daldevel.treerv.adpater.TreeRecyclerAdapter;
import com.daldevel.treerv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with child rows built from its data by initChild; expanding shows the children below it,
 * collapsing hides them (and their own children).
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {

    private List<TreeItem> child;
    private boolean isExpand;

    /** Builds the child rows for the data; none by default. */
    public List<TreeItem> initChild(D data) {
        return null;
    }

    public boolean isCanExpand() {
        return true;
    }

    public List<TreeItem> getChild() {
        return child;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Replaces the data and rebuilds the children; an expanded group shown in a list shows the
     * new children at once.
     */
    @Override
    public void setData(D data) {
        List<TreeItem> shown = isExpand ? getVisibleChildren() : new ArrayList<>();
        super.setData(data);
        child = initChild(data);
        if (child != null) {
            for (TreeItem item : child) {
                item.setParentItem(this);
            }
        }
        TreeRecyclerAdapter.ItemManager manager = getItemManager();
        if (manager != null && isExpand) {
            manager.removeItems(shown);
            manager.insertAfter(this, getVisibleChildren());
            manager.notifyItem(this);
        }
    }

    public void setExpand(boolean expand) {
        if (!isCanExpand() || expand == isExpand) {
            return;
        }
        TreeRecyclerAdapter.ItemManager manager = getItemManager();
        if (expand) {
            isExpand = true;
            if (manager != null) {
                manager.insertAfter(this, getVisibleChildren());
            }
        } else {
            List<TreeItem> shown = getVisibleChildren();
            isExpand = false;
            if (manager != null) {
                manager.removeItems(shown);
            }
        }
        if (manager != null) {
            manager.notifyItem(this);
        }
    }

    /** The rows below this group while it is expanded, in list order. */
    public List<TreeItem> getVisibleChildren() {
        List<TreeItem> list = new ArrayList<>();
        if (child != null) {
            for (TreeItem item : child) {
                list.add(item);
                if (item instanceof TreeItemGroup && ((TreeItemGroup) item).isExpand()) {
                    list.addAll(((TreeItemGroup) item).getVisibleChildren());
                }
            }
        }
        return list;
    }

    /** A tap flips the expanded state. */
    @Override
    public void onClick(ViewHolder holder) {
        setExpand(!isExpand);
    }
}
