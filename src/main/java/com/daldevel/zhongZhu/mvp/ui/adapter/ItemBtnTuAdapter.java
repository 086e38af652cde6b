/*
 * Draws ScreenOrderBean.MuckTypeListBean items as text buttons by dicValue, picking the selected
 * or normal look from the shared position pos, the mode type fixed at construction and each bean's
 * check flag. In type 1 tapping only moves pos. In type 2 tapping a new row moves pos and sets
 * state 1, and tapping the row at pos sets state 2 and toggles that bean's flag. Each tap calls
 * notifyDataSetChanged so convert repaints every bound row.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ItemBtnTuAdapter extends BaseQuickAdapter {
    /**
     * Selected position, replaced by the constructor's sel; -1 matches no row, so then nothing is
     * highlighted.
     */
    private int pos = -1;
    private int type;
    private int state;

    public ItemBtnTuAdapter(List data, int type, int sel) {
        super(R.layout.item_update_list_btn, data);
        this.type = type;
        this.pos = sel;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.MuckTypeListBean lmo = (ScreenOrderBean.MuckTypeListBean) item;
        if (lmo != null) {
            helper.setText(R.id.item_item_btn_tv, lmo.getDicValue());
            // Example, type 2 and sel 0: row 0 paints from its flag while state is 0. Tapping row
            // 5 sets pos 5 and state 1, painting it selected and flagged. Tapping row 5 again sets
            // state 2 and clears its flag, so it paints normal.
            if (pos == helper.getAbsoluteAdapterPosition()) {
                if (type == 1) {
                    helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_sel);
                    helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                    lmo.setCheck(true);
                } else {
                    if (state == 1) {
                        helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_sel);
                        helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                        lmo.setCheck(true);
                    } else {
                        if (lmo.isCheck()) {
                            helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_sel);
                            helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                        } else {
                            helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_nor);
                            helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                        }
                    }
                }
            } else {
                helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                // A row bound away from pos has its flag reset, keeping the bean in line with its
                // normal look.
                lmo.setCheck(false);
            }
            // The position comes from the holder at tap time, as recycling can move a holder to
            // another row.
            helper.getView(R.id.item_item_btn_tv).setOnClickListener(v -> {
                if (type == 2) {
                    if (pos == helper.getAbsoluteAdapterPosition()) {
                        state = 2;
                        if (lmo.isCheck()) {
                            lmo.setCheck(false);
                        } else {
                            lmo.setCheck(true);
                        }
                    } else {
                        pos = helper.getAbsoluteAdapterPosition();
                        state = 1;
                    }
                } else {
                    pos = helper.getAbsoluteAdapterPosition();
                }
                notifyDataSetChanged();
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }


    /**
     * Stores the selection only; the adapter must be notified for the change to show.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
