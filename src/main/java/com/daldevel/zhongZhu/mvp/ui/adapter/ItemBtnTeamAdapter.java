/*
 * Shows each ScreenOrderBean.FleetNameListBean's dicValue as a text button whose look comes from
 * the shared position pos, the mode in type (0 at first) and the bean's check flag. A tap on
 * another row sets type 1 and moves pos, so that row is forced selected and checked. A tap on the
 * row already at pos sets type 2 and flips its flag instead. notifyDataSetChanged after each tap
 * repaints every bound row from these fields.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ItemBtnTeamAdapter extends BaseQuickAdapter {
    private int pos = -1;
    private int type;

    public ItemBtnTeamAdapter(List data) {
        super(R.layout.item_update_list_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.FleetNameListBean lmo = (ScreenOrderBean.FleetNameListBean) item;
        if (lmo != null) {
            helper.setText(R.id.item_item_btn_tv, lmo.getDicValue());
            if (pos == helper.getAbsoluteAdapterPosition()) {
                // Example: with pos -1, tapping row 0 gives pos 0 and type 1, so row 0 shows
                // selected and is flagged. A second tap on row 0 gives type 2 and clears the flag,
                // so the else branch shows it normal.
                if (type == 1) {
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
            } else {
                helper.setBackgroundRes(R.id.item_item_btn_tv, R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                // Any row bound away from pos has its flag cleared, so its bean matches its normal
                // look.
                lmo.setCheck(false);
            }
            helper.getView(R.id.item_item_btn_tv).setOnClickListener(v -> {
                if (pos == helper.getAbsoluteAdapterPosition()) {
                    type = 2;
                    if (lmo.isCheck()) {
                        lmo.setCheck(false);
                    } else {
                        lmo.setCheck(true);
                    }
                } else {
                    type = 1;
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
     * Only stores the value; the list repaints after the caller notifies the adapter.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
