/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served on Maven Central): the app subclasses it and calls its listeners, getEmptyView, showEmptyView, notifyDataChanged and notifyChildrenInserted/Removed. */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter for a list of groups. Each group is laid out as an optional header row, its
 * child rows and an optional footer row; subclasses say how many groups and children there are and
 * bind each kind of row. With showEmptyView(true) a list without rows shows getEmptyView() instead.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 0x4701;
    public static final int TYPE_FOOTER = 0x4702;
    public static final int TYPE_CHILD = 0x4703;
    public static final int TYPE_EMPTY = 0x4704;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    private boolean mShowEmpty;
    /** Per group {header rows, child rows, footer rows}, as last counted for the RecyclerView. */
    private int[][] mStructure = new int[0][];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The row shown while the list is empty and showEmptyView(true) is on. */
    public View getEmptyView(ViewGroup parent) {
        // This stub builds the empty row in code as a centred TextView; the library's getEmptyView
        // inflates its own default empty-view layout instead.
        TextView view = new TextView(parent.getContext());
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void showEmptyView(boolean show) {
        if (show != mShowEmpty) {
            mShowEmpty = show;
            notifyDataChanged();
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public OnHeaderClickListener getOnHeaderClickListener() {
        return mOnHeaderClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The children of this group were added (e.g. it was expanded). */
    public void notifyChildrenInserted(int groupPosition) {
        if (groupPosition >= mStructure.length || isEmptyShown()) {
            notifyDataChanged();
            return;
        }
        int count = getChildrenCount(groupPosition);
        mStructure[groupPosition][1] = count;
        if (count > 0) notifyItemRangeInserted(getGroupStart(groupPosition) + mStructure[groupPosition][0], count);
    }

    /** The children of this group were taken away (e.g. it was collapsed). */
    public void notifyChildrenRemoved(int groupPosition) {
        if (groupPosition >= mStructure.length || isEmptyShown()) {
            notifyDataChanged();
            return;
        }
        int count = mStructure[groupPosition][1];
        mStructure[groupPosition][1] = 0;
        if (count > 0) notifyItemRangeRemoved(getGroupStart(groupPosition) + mStructure[groupPosition][0], count);
    }

    private void updateStructure() {
        int groups = getGroupCount();
        mStructure = new int[groups][];
        for (int i = 0; i < groups; i++) {
            mStructure[i] = new int[]{hasHeader(i) ? 1 : 0, getChildrenCount(i), hasFooter(i) ? 1 : 0};
        }
    }

    private int getGroupSize(int groupPosition) {
        int[] group = mStructure[groupPosition];
        return group[0] + group[1] + group[2];
    }

    private int getGroupStart(int groupPosition) {
        int start = 0;
        for (int i = 0; i < groupPosition; i++) start += getGroupSize(i);
        return start;
    }

    private int countRows() {
        return getGroupStart(mStructure.length);
    }

    private boolean isEmptyShown() {
        return mShowEmpty && countRows() == 0;
    }

    @Override
    public int getItemCount() {
        updateStructure();
        return isEmptyShown() ? 1 : countRows();
    }

    /** The group the row at this adapter position belongs to, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < mStructure.length; i++) {
            start += getGroupSize(i);
            if (position < start) return i;
        }
        return -1;
    }

    /** The child index of the row at this position within its group, or -1 for a header/footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int offset = position - getGroupStart(groupPosition) - mStructure[groupPosition][0];
        return offset >= 0 && offset < mStructure[groupPosition][1] ? offset : -1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) return TYPE_EMPTY;
        int group = getGroupPositionForPosition(position);
        int offset = position - getGroupStart(group);
        if (mStructure[group][0] == 1 && offset == 0) return TYPE_HEADER;
        if (mStructure[group][2] == 1 && offset == getGroupSize(group) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new BaseViewHolder(getEmptyView(parent));
        // Every header, footer and child row gets one fixed view type in this stub, so the layout
        // getters always receive TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD; the library lets
        // subclasses return their own types through overridable getHeaderViewType,
        // getFooterViewType and getChildViewType methods.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_EMPTY) return;
        int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            if (mOnHeaderClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int g = getGroupPositionForPosition(holder.getAbsoluteAdapterPosition());
                    if (mOnHeaderClickListener != null && g >= 0) mOnHeaderClickListener.onHeaderClick(this, holder, g);
                });
            }
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            // Footer rows get no click handler in this stub, unlike the library, which also offers
            // an OnFooterClickListener for them.
            onBindFooterViewHolder(holder, group);
        } else {
            if (mOnChildClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAbsoluteAdapterPosition();
                    int g = getGroupPositionForPosition(pos);
                    if (mOnChildClickListener != null && g >= 0) {
                        mOnChildClickListener.onChildClick(this, holder, g, getChildPositionForPosition(g, pos));
                    }
                });
            }
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
