/*
 * Maps each position to a registered row type and leaves inflation and binding to that type.
 * getItemViewType scans the item views in the order they were added, onCreateViewHolder inflates
 * the chosen one's layout, and onBindViewHolder finds that same item view again through the
 * holder's view type.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.mvp.weight.ceiling.base.RcvBaseItemView;
import com.daldevel.zhongZhu.mvp.weight.ceiling.holder.RcvHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with several row types: each position uses the first registered item view that
 * accepts its item; the view type is that item view's index.
 */
public class RcvMultiAdapter<T> extends RecyclerView.Adapter<RcvHolder> {

    protected Context mContext;
    protected List<T> mDataList;
    /**
     * The index in this list is the view type, and earlier entries win, so the order they are
     * added in matters.
     */
    private final List<RcvBaseItemView<T>> itemViews = new ArrayList<>();

    public RcvMultiAdapter(Context context, List<T> data) {
        this.mContext = context;
        // A null list becomes an empty one; a non-null list is held by reference, not copied.
        this.mDataList = data != null ? data : new ArrayList<>();
    }

    public void addItemView(RcvBaseItemView<T> itemView) {
        itemViews.add(itemView);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDataList.get(position);
        for (int i = 0; i < itemViews.size(); i++) {
            // The first match wins: if views 0 and 1 both accept an item, type 0 is used.
            if (itemViews.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Every item must be accepted by some registered view, or asking for this position's type
        // throws.
        throw new IllegalStateException("No item view for position " + position);
    }

    @NonNull
    @Override
    public RcvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = itemViews.get(viewType).getItemViewLayoutId();
        return new RcvHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RcvHolder holder, int position) {
        // Uses the holder's type rather than scanning again, so binding always matches the layout
        // the holder was inflated with.
        itemViews.get(holder.getItemViewType()).onBindView(holder, mDataList.get(position), position);
    }
}
