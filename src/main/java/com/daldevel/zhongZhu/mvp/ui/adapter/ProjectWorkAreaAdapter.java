/*
 * Shows work-area options as buttons, with pos marking the focused row and each bean's check flag
 * holding whether it is selected. A tap on another row moves pos there with state 1, and the full
 * redraw then selects that row. A tap on the focused row sets state 2 and flips its flag instead.
 * setPos lets the host move the focus.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ProjectWorkAreaAdapter extends BaseQuickAdapter {

    /**
     * Adapter position of the focused row. The constructor overwrites this initial -1 with the
     * caller's value, and a value that matches no row leaves every row unselected until a tap.
     */
    private int pos = -1;
    private int state;

    public ProjectWorkAreaAdapter(@Nullable List data ,int pos) {
        super(R.layout.item_update_list_btn, data);
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.WorkAreaListBean bean = (ScreenOrderBean.WorkAreaListBean) item;
        if(bean != null){
            helper.setText(R.id.item_item_btn_tv , bean.getDicValue());

            // Only the focused row can show the selected style. Every other row is drawn
            // unselected and its bean's check flag is cleared.
            if(pos == helper.getAbsoluteAdapterPosition()) {
                // State 1 means the focus just moved here, so the row is forced to selected. Under
                // state 0 or 2 the bean's own flag decides.
                if (state == 1) {
                    helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_sel);
                    helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                    bean.setCheck(true);
                } else {
                    if (bean.isCheck()) {
                        helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_sel);
                        helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                    } else {
                        helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_nor);
                        helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                }
            }  else {
                helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                bean.setCheck(false);
            }

            helper.getView(R.id.item_item_btn_tv).setOnClickListener(view -> {
                if (pos == helper.getAbsoluteAdapterPosition()) {
                    // Example: with pos at 2, tapping row 2 flips its flag, while tapping row 4
                    // sets pos to 4 and state to 1.
                    state = 2;
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                } else {
                    state = 1;
                    pos = helper.getAbsoluteAdapterPosition();
                }

                // A full redraw is needed because moving the focus restyles both the old row and
                // the new one.
                notifyDataSetChanged();
            });

        }
    }

    public void setPos(int pos){
        this.pos = pos;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
