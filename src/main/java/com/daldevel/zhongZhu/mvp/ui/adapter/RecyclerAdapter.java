/*
 * Shows a fixed run of placeholder rows inflated from R.layout.item. Binding sets nothing, so
 * every row displays the layout as inflated.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.R;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.AuthorViewHolder> {

    @NonNull
    @Override
    public AuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new AuthorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data: there are always 15 rows.
        return 15;
    }

    class AuthorViewHolder extends RecyclerView.ViewHolder {

        TextView   mNickNameView;

        TextView mMottoView;

        /**
         * Looks up the two text views once, when the holder is created. onBindViewHolder does not
         * write to them.
         */
        public AuthorViewHolder(@NonNull View itemView) {
            super(itemView);
            mNickNameView = itemView.findViewById(R.id.tv_nickname);
            mMottoView = itemView.findViewById(R.id.tv_motto);
        }
    }
}
