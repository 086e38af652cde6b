/*
 * Presents a tree of TreeItems as one flat RecyclerView list. Nested items are flattened into
 * datas in display order, so an adapter position is an index into that list. ItemManager is the
 * way that list is changed, and each shown item keeps a reference to it, so a group can insert or
 * remove its own children when it expands or collapses. Attaching to a RecyclerView adds a
 * decoration and, for a GridLayoutManager, a span lookup; both ask the item at each position for
 * its spacing and width. Clicks go to the item first and then to the optional OnItemClickListener.
 */
package com.daldevel.treerv.adpater;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;
import com.daldevel.treerv.item.TreeItem;
import com.daldevel.treerv.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree of TreeItems as a flat list: each item, then the children of expanded groups.
 * The view type of a row is its layout id. In a GridLayoutManager each row takes
 * TreeItem.getSpanSize columns; TreeItem.getItemOffsets gives its spacing.
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Called after the tapped item's own onClick, with the position the item had when the tap was
     * handled.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }

    /**
     * Read only in flatten, so it affects items added through ItemManager.addItems or
     * replaceAllItem, not rows inserted later with insertAfter.
     */
    private final TreeRecyclerType type;
    /**
     * Every shown row in display order; an index here is the adapter position. The list is changed
     * only inside this adapter and its ItemManager.
     */
    private final List<TreeItem> datas = new ArrayList<>();
    /**
     * One manager per adapter; it is handed to every row the adapter shows and cleared from rows
     * it removes.
     */
    private final ItemManager itemManager = new ItemManager();
    private OnItemClickListener onItemClickListener;
    /**
     * Kept so that detaching removes the same decoration instance that attaching added.
     */
    private RecyclerView.ItemDecoration decoration;

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The item at an adapter position, or null outside the list. */
    public TreeItem getData(int position) {
        // Bounds-checked, so callers that pass RecyclerView.NO_POSITION (-1) or a stale index get
        // null instead of an exception.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly and rows sharing a layout share recycled holders.
        return datas.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id that getItemViewType returned for this row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set before binding, so an item may put its own click listener on the row instead.
        TreeItem bound = datas.get(position);
        // The row's position can change as groups expand or collapse after binding, so the item is
        // captured here and its index is looked up again when tapped. Once the item is removed,
        // indexOf gives -1, getData gives null and the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            int pos = datas.indexOf(bound);
            TreeItem item = getData(pos);
            if (item == null) {
                return;
            }
            // pos is taken before item.onClick runs. A group that toggles here only inserts or
            // removes rows after itself, so pos still names its row for the listener.
            item.onClick(holder);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, pos);
            }
        });
        // Bound after the adapter's click listener is set, so an item can replace that listener on
        // the row.
        datas.get(position).onBindViewHolder(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view that is being removed can report NO_POSITION; getData turns that into
                // null, and the view gets no offsets.
                int position = parent.getChildAdapterPosition(view);
                TreeItem item = getData(position);
                if (item != null) {
                    // Children of a RecyclerView carry RecyclerView.LayoutParams, which the item
                    // may read to decide its spacing.
                    item.getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
                }
            }
        };
        recyclerView.addItemDecoration(decoration);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            // Replaces any span lookup already set on the grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = grid.getSpanCount();
                    TreeItem item = getData(position);
                    int size = item == null ? spanCount : item.getSpanSize(spanCount);
                    // Keeps the size within 1..spanCount and uses the full row for any size
                    // outside that range. With 4 columns, a size of 2 stays 2, while 0 or 6
                    // becomes 4.
                    return size <= 0 || size > spanCount ? spanCount : size;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Nothing to remove if attach never ran or detach already happened.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
            decoration = null;
        }
    }

    /** The item and, for an expanded group, the rows below it; SHOW_ALL expands groups first. */
    private List<TreeItem> flatten(TreeItem item) {
        // Depth-first: an expanded group A with children B (a collapsed group) and C gives [A, B,
        // C]. flatten runs before setItemManager is called for these items. So for an item not yet
        // shown, SHOW_ALL's setExpand only sets the flag, and the children are added here rather
        // than through insertAfter. A group whose isCanExpand is false stays collapsed.
        List<TreeItem> list = new ArrayList<>();
        list.add(item);
        if (item instanceof TreeItemGroup) {
            TreeItemGroup group = (TreeItemGroup) item;
            if (type == TreeRecyclerType.SHOW_ALL) {
                group.setExpand(true);
            }
            if (group.isExpand() && group.getChild() != null) {
                // getChild returns a raw List, so each child is cast back to TreeItem.
                for (Object child : group.getChild()) {
                    list.addAll(flatten((TreeItem) child));
                }
            }
        }
        return list;
    }

    /**
     * Changes the shown items and tells the RecyclerView.
     */
    public class ItemManager {

        /**
         * Old rows lose their manager first, so a stale group can no longer insert into or remove
         * from the new list.
         */
        public void replaceAllItem(List<TreeItem> items) {
            for (TreeItem item : datas) {
                item.setItemManager(null);
            }
            datas.clear();
            addItems(items);
        }

        /**
         * Flattens each top-level item, then refreshes the whole list, even when items is null and
         * nothing was added.
         */
        public void addItems(List<TreeItem> items) {
            if (items != null) {
                for (TreeItem item : items) {
                    for (TreeItem shown : flatten(item)) {
                        // Children get the manager too, so nested groups can expand or collapse
                        // themselves later.
                        shown.setItemManager(this);
                        datas.add(shown);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /** Shows items right below a shown item. */
        public void insertAfter(TreeItem anchor, List<TreeItem> items) {
            // The anchor must already be shown. An unknown anchor or an empty list changes nothing
            // and sends no notification.
            int index = datas.indexOf(anchor);
            if (index < 0 || items.isEmpty()) {
                return;
            }
            for (TreeItem item : items) {
                item.setItemManager(this);
            }
            // items are inserted as given, not flattened again, so callers must pass every row to
            // show, as TreeItemGroup.getVisibleChildren does.
            datas.addAll(index + 1, items);
            notifyItemRangeInserted(index + 1, items.size());
        }

        /**
         * Rows are removed and notified one at a time, so each index matches the list as it
         * stands. Removing rows at 3 and 4 notifies 3 and then 3 again, because the second row has
         * moved up. Items that are not shown are skipped.
         */
        public void removeItems(List<TreeItem> items) {
            for (TreeItem item : items) {
                int index = datas.indexOf(item);
                if (index >= 0) {
                    datas.remove(index);
                    item.setItemManager(null);
                    notifyItemRemoved(index);
                }
            }
        }

        /** Rebinds a shown item. */
        public void notifyItem(TreeItem item) {
            // Only rebinds the item's own row, for example after a group changes its expanded
            // state; an item that is not shown is ignored.
            int index = datas.indexOf(item);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
    }
}
