/*
 * Lists BaseTreeBean entries by their dicValue, with a check image that shows selected only on the
 * row whose adapter position equals pos.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.BaseTreeBean;

import java.util.List;

public class ItemDialogAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row shows selected until setPot changes it.
     */
    private int pos = 0;

    public ItemDialogAdapter(List data) {
        super(R.layout.item_dialog_p, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseTreeBean lmo = (BaseTreeBean) item;
        if (pos == helper.getAbsoluteAdapterPosition()) {
            helper.setImageResource(R.id.item_p_img_iv, R.mipmap.register_check_sel);

        } else {
            helper.setImageResource(R.id.item_p_img_iv, R.mipmap.register_check_nor);
        }
        helper.setText(R.id.item_p_name_tv, lmo.getDicValue());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }

    /**
     * Stores the new selection without refreshing; the caller must notify the adapter for the
     * images to change.
     */
    public void setPot(int pot) {
        this.pos = pot;
    }

}
