/*
 * A group item that only inflates the null_data layout. It can be expanded but defines no
 * children. Its look is supplied from outside: onBindViewHolder passes the holder to the callback
 * that onItemBind registered, and when no callback has been set the layout is left as inflated.
 */
package com.daldevel.zhongZhu.mvp.weight.treeFile;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.treerv.base.ViewHolder;
import com.daldevel.treerv.item.TreeItemGroup;
import com.daldevel.zhongZhu.R;

public class NullGroupItem extends TreeItemGroup<String> {

    @Override
    public int getLayoutId() {

        return R.layout.null_data;

    }

    @Override
    public boolean isCanExpand() {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams params, int position) {
        super.getItemOffsets(outRect, params, position);
    }

    /**
     * Stays null until onItemBind is called. Only the latest callback is kept.
     */
    private Consumer<ViewHolder> treeBind;

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (treeBind != null) {
            treeBind.accept(holder);
        }
    }


    /**
     * Returns this, so the call can be chained right after construction.
     */
    public NullGroupItem onItemBind(Consumer<ViewHolder> listener) {
        treeBind = listener;
        return this;
    }

    /**
     * A single-method callback type declared here, so the callback takes the holder that
     * onBindViewHolder receives.
     */
    public interface Consumer<T> {
        void accept(T t);
    }

}
