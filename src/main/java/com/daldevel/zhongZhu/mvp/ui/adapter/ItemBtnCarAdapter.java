/*
 * Renders selectable vehicle-type buttons labelled by their dictionary value, tracking selection
 * through the adapter position pos and each bean's check flag. Tapping a new button moves pos
 * there with type 1, and tapping the current one sets type 2 and flips its flag. Every tap redraws
 * the whole list, and convert rebuilds each button's style and flag from pos and type.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ItemBtnCarAdapter extends BaseQuickAdapter {

    /**
     * Position of the current button; -1 matches no bound row, so initially every bean is cleared
     * on bind.
     */
    private int pos=-1;
    /**
     * 1 right after a new button is chosen and 2 after the current one is retapped; the initial 0
     * behaves like 2 in convert.
     */
    private int type;
    public ItemBtnCarAdapter(List data) {
        super(R.layout.item_update_list_btn,data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.VehicleTypeListBean bean= (ScreenOrderBean.VehicleTypeListBean) item;
        if (bean!=null){
            helper.setText(R.id.item_item_btn_tv,bean.getDicValue());
            // Example: with pos -1, tapping row 0 sets pos 0 and type 1, so row 0 redraws checked
            // and all others unchecked. A second tap on row 0 sets type 2 and flips its flag off,
            // so it redraws in the normal style.
            if (pos==helper.getAbsoluteAdapterPosition()){
                if (type==1){
                    helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                    helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.white_a));
                    bean.setCheck(true);
                }else{
                    if (bean.isCheck()){
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                        helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.white_a));
                    }else{
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                        helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.app_3d75));
                    }
                }
            }else{
                helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.app_3d75));
                // Resetting the flag on non-current rows keeps at most one vehicle type checked
                // after a redraw.
                bean.setCheck(false);
            }
            helper.getView(R.id.item_item_btn_tv).setOnClickListener(v->{
                if (pos==helper.getAbsoluteAdapterPosition()){
                    type=2;
                    if (bean.isCheck()){
                        bean.setCheck(false);
                    }else{
                        bean.setCheck(true);
                    }
                }else{
                    type=1;
                    pos=helper.getAbsoluteAdapterPosition();
                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Changes the current position without notifying; it applies on the next bind, where with type
     * still 0 that row shows whatever its bean's flag already holds.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
