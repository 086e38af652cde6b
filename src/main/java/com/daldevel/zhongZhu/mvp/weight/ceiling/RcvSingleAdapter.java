/*
 * Turns the multi-type adapter into a single-layout adapter. The constructor registers one item
 * view that matches every item, reports mLayoutId as its layout, and hands binding to the
 * subclass's onBindView.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling;

import android.content.Context;

import com.daldevel.zhongZhu.mvp.weight.ceiling.base.RcvBaseItemView;
import com.daldevel.zhongZhu.mvp.weight.ceiling.holder.RcvHolder;

import java.util.List;

public abstract class RcvSingleAdapter<T> extends RcvMultiAdapter<T> {


    protected int mLayoutId;

    public RcvSingleAdapter(Context context, int layoutId, List<T> data) {
        super(context, data);
        this.mLayoutId = layoutId;
        // mLayoutId is read through RcvSingleAdapter.this on each call, so a later change to it
        // changes the layout this item view reports.
        addItemView(new RcvBaseItemView<T>(this) {
            @Override
            public int getItemViewLayoutId() {
                return RcvSingleAdapter.this.mLayoutId;
            }

            @Override
            public void onBindView(RcvHolder holder, T t, int position) {
                RcvSingleAdapter.this.onBindView(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because this returns true for any item and position, this one item view serves
                // all items.
                return true;//总返回true,只用一个ItemViewTye
            }
        });
    }

    public abstract void onBindView(RcvHolder holder, T item, int position);

}
