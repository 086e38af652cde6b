/*
 * Splits a list of wrappers into label rows and data rows on top of RcvMultiAdapter. The
 * constructor registers the label view first, so it becomes type 0 and takes every section row
 * before any data view is asked. It then adds the subclass's data views as types 1, 2 and so on.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling;

import android.content.Context;

import com.daldevel.zhongZhu.mvp.weight.ceiling.base.RcvBaseItemView;
import com.daldevel.zhongZhu.mvp.weight.ceiling.bean.RcvSectionWrapper;
import com.daldevel.zhongZhu.mvp.weight.ceiling.holder.RcvHolder;

import java.util.List;

/**
 * Sectioned list with one label layout: section rows are bound by onBindSectionLabelView, data
 * rows by the item views from createDataItemViews.
 */
public abstract class RcvSectionSingleLabelAdapter<T, U> extends RcvMultiAdapter<RcvSectionWrapper<T, U>> {

    public RcvSectionSingleLabelAdapter(Context context, List<RcvSectionWrapper<T, U>> data) {
        super(context, data);
        addItemView(new RcvBaseItemView<RcvSectionWrapper<T, U>>(this) {
            @Override
            public int getItemViewLayoutId() {
                return getSectionLabelLayoutId();
            }

            @Override
            public boolean isForViewType(RcvSectionWrapper<T, U> item, int position) {
                return item.isSection();
            }

            @Override
            public void onBindView(RcvHolder holder, RcvSectionWrapper<T, U> item, int position) {
                onBindSectionLabelView(holder, item.getSection(), position);
            }
        });
        // createDataItemViews runs inside this constructor, before a subclass's own fields are
        // assigned, so it must not rely on them.
        for (RcvBaseItemView<RcvSectionWrapper<T, U>> itemView : createDataItemViews()) {
            addItemView(itemView);
        }
    }

    /**
     * These views only ever see wrappers whose isSection is false, and read them through getData.
     */
    protected abstract RcvBaseItemView<RcvSectionWrapper<T, U>>[] createDataItemViews();

    public abstract int getSectionLabelLayoutId();

    public abstract void onBindSectionLabelView(RcvHolder holder, T section, int position);
}
