/*
 * Lists time groups as rows, each holding a nested RecyclerView filled by
 * ExcavatorProjectChildAdapter with the group's entries. type chooses which bean class the rows
 * are cast to and is passed on unchanged to the child adapter. Tapping a child opens
 * "/excavator/detailActivity" through ARouter with that child's id as orderId. Tapping the header
 * area shows or hides the nested list and turns the arrow through setRote, which keeps the target
 * angle in a view tag.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorProjectWaterBean;

import java.util.List;

public class ExcavatorProjectAdapter extends BaseQuickAdapter {
    /**
     * Set to the adapter position of the header row tapped last.
     */
    private int pos = -1;
    private ValueAnimator valueAnimator;
    /**
     * A value of 1 casts rows to ExcavatorProjectWaterBean groups; any other value casts them to
     * ExcavatorDetailBean groups.
     */
    private int type;

    public ExcavatorProjectAdapter(List listData, int type) {
        super(R.layout.item_wa_list, listData);
        this.type = type;//1 = list 2 =detail
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        RecyclerView rvChild = holder.getView(R.id.item_wa_list_lv);
        ImageView ivArrow = holder.getView(R.id.item_wa_close_iv);//箭头
        if (type == 1) {
            ExcavatorProjectWaterBean.GroupListBean bean = (ExcavatorProjectWaterBean.GroupListBean) item;
            if (bean != null) {
                holder.setText(R.id.item_wa_time_tv, bean.getGroupTime());
                holder.setText(R.id.item_wa_order_tv, bean.getCount() + "");
                // A new layout manager and child adapter are made on every bind, so a recycled row
                // never keeps the previous group's children.
                ArmsUtils.configRecyclerView(rvChild, new LinearLayoutManager(mContext));
                ExcavatorProjectChildAdapter adapterSelect = new ExcavatorProjectChildAdapter(bean.getList(), type);
                rvChild.setAdapter(adapterSelect);
                // position is the index within this group's list, and it picks the id sent as
                // orderId.
                adapterSelect.setOnItemClickListener((adapter1, view, position) -> {
                    ARouter.getInstance().build("/excavator/detailActivity")
                            .withString("orderId", bean.getList().get(position).getId())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(holder.itemView.getContext());
                });
            }
        } else {
            ExcavatorDetailBean.GroupListBean bean = (ExcavatorDetailBean.GroupListBean) item;
            if (bean != null) {
                holder.setText(R.id.item_wa_time_tv, bean.getGroupTime());
                holder.setText(R.id.item_wa_order_tv, bean.getCount() + "");
                ArmsUtils.configRecyclerView(rvChild, new LinearLayoutManager(mContext));
                ExcavatorProjectChildAdapter adapterSelect = new ExcavatorProjectChildAdapter(bean.getList(), type);
                rvChild.setAdapter(adapterSelect);
                adapterSelect.setOnItemClickListener((adapter1, view, position) -> {
                    ARouter.getInstance().build("/excavator/detailActivity")
                            .withString("orderId", bean.getList().get(position).getId())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(holder.itemView.getContext());
                });
            }
        }

        // Open or closed state lives only in the nested list's visibility and the arrow's
        // rotation, not in the bean, so each bind starts the row open, as the layout does.
        rvChild.setVisibility(View.VISIBLE);
        // Cancel any running arrow animation and clear the target tag, so a recycled row does not
        // finish turning toward an angle set for a different group.
        ivArrow.animate().cancel();
        ivArrow.setRotation(0);
        ivArrow.setTag(R.id.item_wa_close_iv, null);
        holder.getView(R.id.item_wa_open_ll).setOnClickListener(v -> {
            // The absolute position is read at tap time, not captured at bind time, so it stays
            // right after items move.
            pos = holder.getAbsoluteAdapterPosition();
            if (rvChild.getVisibility() == View.GONE) {
                rvChild.setVisibility(View.VISIBLE);
            } else {
                rvChild.setVisibility(View.GONE);
            }
            setRote(ivArrow);
        });
    }

    /**
     * Compares the last requested rotation (or the current one if none) against 180, so an
     * arrow caught mid-animation still turns toward the opposite end.
     */
    private void setRote(ImageView arrow) {
        Object target = arrow.getTag(R.id.item_wa_close_iv);
        // Worked case: on the first tap the tag is null and the rotation is 0, so the arrow turns
        // to 180 and the tag is set to 180f. If it is tapped again mid-turn, at 90, the tag still
        // reads 180, so it turns back to 0.
        if ((target != null ? (Float) target : arrow.getRotation()) == 180) {
            arrow.setTag(R.id.item_wa_close_iv, 0f);
            arrow.animate().rotation(0);
        } else {
            arrow.setTag(R.id.item_wa_close_iv, 180f);
            arrow.animate().rotation(180);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
