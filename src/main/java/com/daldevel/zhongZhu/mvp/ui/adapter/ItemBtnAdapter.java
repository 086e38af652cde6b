/*
 * Renders selectable user-name buttons whose selection is tracked by both the adapter position pos
 * and each bean's check flag. A click on a different button moves pos there and sets type to 1,
 * while a click on the current button sets type to 2 and flips that bean's flag. Each click
 * redraws the whole list, and convert then re-derives every button's style and flag from pos and
 * type.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;

import java.util.List;

public class ItemBtnAdapter extends BaseQuickAdapter {

    /**
     * Position of the current button; -1 matches no bound row, so at first every bean is reset to
     * unchecked on bind.
     */
    private int pos=-1;
    /**
     * 1 after selecting a new button and 2 after retapping the current one; it starts at 0, which
     * convert treats the same as 2.
     */
    private int type;
    public ItemBtnAdapter(List data,int pos) {
        super(R.layout.item_update_list_btn,data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ScreenOrderBean.SignUserListBean bean= (ScreenOrderBean.SignUserListBean) item;
        if (bean!=null){
            helper.setText(R.id.item_item_btn_tv,bean.getUserName());
            // Example: with pos -1, tapping row 2 sets pos 2 and type 1, so on redraw row 2 is
            // forced checked and every other row cleared. Tapping row 2 again sets type 2 and
            // flips its flag to false, so it redraws with the normal style.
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
                // Clearing the flag on every non-current row leaves at most one bean checked after
                // a redraw.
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
     * Moves the current position without notifying; it takes effect on the next bind, and with
     * type still 0 that row's style follows the bean's existing flag.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
