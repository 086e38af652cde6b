/*
 * Binds project names from ProjectListBean.ListBean items into item_project_allocation rows. It
 * sets no click handling of its own, and the cast in onBindViewHolder requires holders of type
 * BaseViewHolder.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectListBean;

import java.util.List;

/**
 * description  项目分配
 */
public class ProjectAllocationAdapter extends BaseQuickAdapter {
    public ProjectAllocationAdapter(List list) {
        super(R.layout.item_project_allocation, list);
    }


    @Override
    protected void convert(BaseViewHolder holder, Object o) {

        // Elements must be ProjectListBean.ListBean; a null element skips binding and leaves the
        // row as it was last bound.
        ProjectListBean.ListBean bean = (ProjectListBean.ListBean) o;
        if (bean != null) {

            // An empty or null name clears the view, so no text from an earlier binding is left
            // behind.
            if (!TextUtils.isEmpty(bean.getName())){
                holder.setText(R.id.item_allocation_name_tv,bean.getName());
            } else {
                holder.setText(R.id.item_allocation_name_tv,"");
            }
        }

    }

    /**
     * Casts and delegates; holders must be BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
