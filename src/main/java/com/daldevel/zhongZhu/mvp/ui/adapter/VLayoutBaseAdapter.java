/*
 * Base for vlayout DelegateAdapter sections that inflate one fixed layout a fixed number of times.
 * The LayoutHelper, item count and layout id are all set in the constructor; subclasses bind the
 * views and may override init for setup.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public abstract class VLayoutBaseAdapter extends DelegateAdapter.Adapter<VLayoutBaseAdapter.BaseViewHolder> {
    private int count = 0;
    protected int mLayoutResId;
    private Context mContext;
    private LayoutHelper mLayoutHelper;

    public VLayoutBaseAdapter(Context context, LayoutHelper helper, int count, int layoutResId) {
        mContext = context;
        this.count = count;
        mLayoutHelper = helper;
        mLayoutResId = layoutResId;
        // init runs from inside this constructor, so a subclass override runs before that
        // subclass's own field initializers and constructor body.
        init();
    }

    protected void init() {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Count is private and set only in the constructor, so the section size stays fixed.
        return count;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
