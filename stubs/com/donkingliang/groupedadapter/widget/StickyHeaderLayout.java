/* Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served on Maven Central): the layouts hold it around the list; it pins the top group's header. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Frame around a RecyclerView with a GroupedRecyclerViewAdapter: the header of the group at the top
 * of the list stays pinned there while its children scroll, and is pushed up by the next header.
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private BaseViewHolder mStickyHolder;
    private int mStickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RecyclerView && mRecyclerView == null) {
            mRecyclerView = (RecyclerView) child;
            // Also called with (0, 0) after each layout, so data changes update the header too.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateStickyView() {
        RecyclerView.Adapter<?> a = mRecyclerView.getAdapter();
        // Rows still animating out have no position; the first row with one is the top row.
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < mRecyclerView.getChildCount() && first == RecyclerView.NO_POSITION; i++) {
            first = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(i));
        }
        if (!(a instanceof GroupedRecyclerViewAdapter) || first == RecyclerView.NO_POSITION) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) a;
        int group = adapter.getGroupPositionForPosition(first);
        if (group < 0 || !adapter.hasHeader(group)) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = adapter.onCreateViewHolder(mStickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            mStickyHolder.itemView.setOnClickListener(v -> {
                GroupedRecyclerViewAdapter.OnHeaderClickListener l = adapter.getOnHeaderClickListener();
                if (l != null && mStickyGroup >= 0) l.onHeaderClick(adapter, mStickyHolder, mStickyGroup);
            });
            mStickyLayout.addView(mStickyHolder.itemView);
            // Added while the list lays out, when a layout request is not passed up: lay it out next.
            mStickyLayout.post(mStickyLayout::requestLayout);
        }
        mStickyGroup = group;
        adapter.onBindHeaderViewHolder(mStickyHolder, group);
        mStickyLayout.setVisibility(VISIBLE);
        // The next group's header pushes the pinned one up as it reaches it.
        float offset = 0;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int pos = mRecyclerView.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getGroupPositionForPosition(pos) > group
                    && adapter.getItemViewType(pos) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                offset = Math.min(0, child.getTop() - mStickyLayout.getHeight());
                break;
            }
        }
        mStickyLayout.setTranslationY(offset);
    }
}
