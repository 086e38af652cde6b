/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): a RecyclerView adapter
 * that inflates one item layout per row and hands each item to convert(), reports item clicks, and,
 * with a load-more listener, appends a footer row whose binding asks for the next page until
 * loadMoreComplete()/loadMoreEnd()/loadMoreFail() say how paging went; a failed footer asks again when tapped. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    public static final int LOADING_VIEW = 0x00000222;
    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    private boolean mLoadMoreEndGone;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public List<T> getData() {
        return mData;
    }

    /** Takes a list of any subtype of T, since adapters of Object are given lists of one bean type. */
    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> data) {
        mData = data == null ? new ArrayList<>() : (List<T>) data;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** The footer row itself asks for the next page, so the list view is not needed here. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    /** The page asked for has arrived and more may follow: the footer may ask again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_DEFAULT, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer says so, or disappears when gone is true. */
    public void loadMoreEnd(boolean gone) {
        setLoadMoreStatus(LOAD_END, gone);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL, false);
    }

    private void setLoadMoreStatus(int status, boolean endGone) {
        int before = getLoadMoreViewCount();
        mLoadMoreStatus = status;
        mLoadMoreEndGone = endGone;
        int after = getLoadMoreViewCount();
        int footer = mData.size();
        if (before == 1 && after == 0) notifyItemRemoved(footer);
        else if (before == 0 && after == 1) notifyItemInserted(footer);
        else if (after == 1) notifyItemChanged(footer);
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreListener == null || mData.isEmpty()) return 0;
        return mLoadMoreStatus == LOAD_END && mLoadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (mLoadMoreStatus == LOAD_FAIL) setLoadMoreStatus(LOAD_DEFAULT, false);
            });
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        // Every caller declares K as BaseViewHolder itself.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadMoreStatus == LOAD_END ? "没有更多数据了"
                    : mLoadMoreStatus == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...");
            if (mLoadMoreStatus == LOAD_DEFAULT) {
                mLoadMoreStatus = LOAD_LOADING;
                // Asked after this layout pass, since the listener usually changes the data.
                holder.itemView.post(() -> {
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
                });
            }
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, pos);
                }
            });
        }
        convert(holder, mData.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
