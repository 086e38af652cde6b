/*
 * Shows each fragment-type entry as a button labelled with its type name, with one selected
 * position and a check flag stored on each bean. A tap on a row that is not selected stores its
 * position in pos and sets type to 1, so the next bind marks that bean checked. A tap on the row
 * already at pos sets type to 2 and flips that bean's check flag. Each tap calls
 * notifyDataSetChanged, so every row rebinds, and a row bound at any position other than pos is
 * drawn unselected with its flag cleared. setPos lets a caller preset or clear the selection.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ItemFragAdapter extends BaseQuickAdapter<ScreenOrderBean.FragListBean,BaseViewHolder> {

    /**
     * -1 matches no adapter position, so until a tap or setPos every row binds as unselected.
     */
    private int pos = -1;//选中项
    /**
     * 1 means pos has just moved to a new row; 2 means the row already at pos was tapped again. It
     * is only read when the row matches pos.
     */
    private int type;

    public ItemFragAdapter(@Nullable List<ScreenOrderBean.FragListBean> data) {
        super(R.layout.item_update_list_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenOrderBean.FragListBean item) {
        ScreenOrderBean.FragListBean fragListBean = item;
        if(fragListBean != null){
            helper.setText(R.id.item_item_btn_tv,fragListBean.getTypeName());
            // With pos 2, row 2 takes this branch, while rows 0, 1 and 3 take the else branch and
            // lose their check flag.
            if(pos == helper.getAbsoluteAdapterPosition()){
                if(type == 1){//第一次选择
                    // The flag is written to the bean during binding, so the model records the new
                    // selection as well as the view.
                    fragListBean.setCheck(true);
                    helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                    helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.white_a));
                }else{//再次选择
                    // On the type 2 path the click handler has already flipped the flag, so
                    // binding only mirrors it in the background and text colour.
                    if(fragListBean.isCheck()){//选中
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_sel);
                        helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.white_a));
                    }else{//没选中
                        helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                        helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.app_3d75));
                    }
                }
            }else {
                //非选中项，重置为未选中
                helper.setBackgroundRes(R.id.item_item_btn_tv,R.mipmap.icon_btn_nor);
                helper.setTextColor(R.id.item_item_btn_tv,mContext.getResources().getColor(R.color.app_3d75));
                // A bean's flag is cleared only when its row is bound at a position other than
                // pos.
                fragListBean.setCheck(false);
            }
            helper.getView(R.id.item_item_btn_tv).setOnClickListener(v -> {
                // The position is read when the tap happens, not when the row was bound, so it is
                // the row's current place in the list.
                if(pos == helper.getAbsoluteAdapterPosition()){
                    type = 2;
                    if(fragListBean.isCheck()){
                        fragListBean.setCheck(false);
                    }else{
                        fragListBean.setCheck(true);
                    }
                }else{
                    type = 1;
                    pos = helper.getAbsoluteAdapterPosition();
                }
                // A full refresh is needed because the previously selected row must also redraw as
                // unselected.
                notifyDataSetChanged();
            });
        }

    }
    /**
     * Does not refresh the list; the caller must notify the adapter for the new selection to
     * appear.
     */
    public void setPos(int pos){
        this.pos = pos;
    }
}
