/*
 * Puts header views in front of the rows of another adapter by shifting every position by the
 * number of headers. Changes reported by the inner adapter are forwarded with the same shift, and
 * header rows get view types of their own. Creating, binding and attaching for every non-header
 * row are passed on to the inner adapter.
 */
package com.daldevel.treerv.adpater.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows fixed header views above the rows of another adapter.
 */
public class HeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header at position i gets view type HEADER_TYPE + i, far from positive view types such
     * as layout ids.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();

    public HeaderWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Registered once, for the life of the wrapper. Each range event is moved down by
        // headers.size(); for example, an insert at inner position 2 with 2 headers is reported at
        // 4.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full change rather than as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // Headers come before all inner rows, so the new header's position is its index in
        // headers.
        notifyItemInserted(headers.size() - 1);
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps a view type back to a header index. Inner view types fall outside
        // 0..headers.size()-1 because the int subtraction wraps: a positive type minus
        // Integer.MIN_VALUE becomes negative.
        int index = viewType - HEADER_TYPE;
        if (index >= 0 && index < headers.size()) {
            // The header view itself becomes the holder's item view.
            return new RecyclerView.ViewHolder(headers.get(index)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are shown as given and never bound; inner rows are bound at their position
        // minus the header count.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded so the inner adapter can set up its decoration and span lookup on the same
        // RecyclerView.
        inner.onAttachedToRecyclerView(recyclerView);
    }
}
