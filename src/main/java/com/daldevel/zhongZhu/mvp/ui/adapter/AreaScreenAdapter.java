/*
 * Shows area buttons as a single-choice row, where tapping the chosen button again toggles it off
 * and on. pos holds the chosen adapter position, and type records how it was reached: 1 after
 * choosing a new row, 2 after re-tapping the chosen one. Each tap updates these fields and rebinds
 * all rows, and convert redraws every row from them.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class AreaScreenAdapter extends BaseQuickAdapter {

    private int type;
    private int pos=-1;

    public AreaScreenAdapter(List data) {
        super(R.layout.item_update_list_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.AreaNameListBean data = (ScreenOrderBean.AreaNameListBean) item;
        if (data!=null){
            helper.setText(R.id.item_item_btn_tv, data.getDicValue());
            // Rows away from pos are drawn normal and get their check flag cleared. At pos, type 1
            // forces the row checked, while type 2, or the initial 0 left by setPos, draws from
            // the bean's own flag.
            if (pos==helper.getAbsoluteAdapterPosition()){
                if (type==1){
                    data.setCheck(true);
                    helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                    helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                }else{
                    if (data.isCheck()){
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                        helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.white_a));
                    }else {
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                        helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                    }
                }
            }else {
                helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv, mContext.getResources().getColor(R.color.app_3d75));
                data.setCheck(false);
            }
            // The click-time position is compared with pos. Trace: tap row 2 with pos -1 gives pos
            // 2, type 1, highlighted. Tapping row 2 again gives type 2, flag false, normal.
            // Tapping row 4 then gives pos 4, and row 2 is cleared on rebind.
            helper.getView(R.id.item_item_btn_tv).setOnClickListener(view -> {
                if (pos==helper.getAbsoluteAdapterPosition()){
                    type=2;
                    if (data.isCheck()){
                        data.setCheck(false);
                    }else {
                        data.setCheck(true);
                    }
                }else {
                    type=1;
                    pos=helper.getAbsoluteAdapterPosition();
                }
                notifyDataSetChanged();

            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Preselects a row without changing type, so on first bind that row is highlighted only if its
     * bean is already checked.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
