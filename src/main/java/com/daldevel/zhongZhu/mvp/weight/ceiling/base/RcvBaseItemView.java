package com.daldevel.zhongZhu.mvp.weight.ceiling.base;

import com.daldevel.zhongZhu.mvp.weight.ceiling.RcvMultiAdapter;
import com.daldevel.zhongZhu.mvp.weight.ceiling.holder.RcvHolder;

/**
 * One row type of a RcvMultiAdapter: which items it shows, its layout and how it binds them.
 */
public abstract class RcvBaseItemView<T> {

    protected RcvMultiAdapter<T> mAdapter;

    public RcvBaseItemView() {
    }

    public RcvBaseItemView(RcvMultiAdapter<T> adapter) {
        this.mAdapter = adapter;
    }

    public abstract int getItemViewLayoutId();

    public abstract boolean isForViewType(T item, int position);

    public abstract void onBindView(RcvHolder holder, T item, int position);
}
