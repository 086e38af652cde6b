/*
 * Binds WorkExcavatorBean.ListBean items into item_eacavator_work rows: today's, total and
 * cancelled load order counts, the address, the name and the creation time. isCommuting picks a
 * sign-in icon and one shared text color for the three counts. Both branches set every one of
 * those views, so a recycled row shows only the current item's state.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;

import java.util.List;

public class WorkExcavatorAdapter extends BaseQuickAdapter {
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null.
     */
    private String tabPos;
    public WorkExcavatorAdapter(List cardItems,String tabPos) {
        super(R.layout.item_eacavator_work, cardItems);
        this.tabPos=tabPos;
    }

    public WorkExcavatorAdapter(List cardItems) {
        super(R.layout.item_eacavator_work, cardItems);
    }

    @Override
    protected void convert(BaseViewHolder balsHolder, Object o)  {
        // Every list item must be a WorkExcavatorBean.ListBean; any other type fails this cast.
        WorkExcavatorBean.ListBean excavatorsBean = (WorkExcavatorBean.ListBean) o;
        if (excavatorsBean != null) {
            // Concatenating with an empty string passes each count as text, so a count of 0 shows
            // as "0".
            balsHolder.setText(R.id.item_sign_today_tv,""+excavatorsBean.todayLoadOrder);
            balsHolder.setText(R.id.item_sign_all_tv,""+excavatorsBean.allLoadOrder);
            balsHolder.setText(R.id.item_sign_error_tv,""+excavatorsBean.cancelLoadOrder);
            // Empty address or name values clear the view's text.
            if(!TextUtils.isEmpty(excavatorsBean.wholeAddress)){
                balsHolder.setText(R.id.item_sign_address_tv,excavatorsBean.wholeAddress);
            }else{
                balsHolder.setText(R.id.item_sign_address_tv,"");
            }
            if(!TextUtils.isEmpty(excavatorsBean.name)){
                balsHolder.setText(R.id.item_sign_name_tv,excavatorsBean.name);
            }else{
                balsHolder.setText(R.id.item_sign_name_tv,"");
            }
            // Only the value 1 counts as signed in; 0 or any other value takes the unsigned icon
            // and the app_3d75 color.
            if(excavatorsBean.isCommuting==1){
                //已签到
                balsHolder.setImageResource(R.id.item_sign_img_iv,R.mipmap.icon_app_sign_sel);
                balsHolder.setTextColor(R.id.item_sign_today_tv, MyApp.mContext.getResources().getColor(R.color.colorAccent));
                balsHolder.setTextColor(R.id.item_sign_all_tv, MyApp.mContext.getResources().getColor(R.color.colorAccent));
                balsHolder.setTextColor(R.id.item_sign_error_tv, MyApp.mContext.getResources().getColor(R.color.colorAccent));
            }else{
                balsHolder.setImageResource(R.id.item_sign_img_iv,R.mipmap.icon_app_sign_nor);
                balsHolder.setTextColor(R.id.item_sign_today_tv, MyApp.mContext.getResources().getColor(R.color.app_3d75));
                balsHolder.setTextColor(R.id.item_sign_all_tv, MyApp.mContext.getResources().getColor(R.color.app_3d75));
                balsHolder.setTextColor(R.id.item_sign_error_tv, MyApp.mContext.getResources().getColor(R.color.app_3d75));
            }

            // createTime is shown as stored, with no formatting.
            balsHolder.setText(R.id.item_Sign_time_tv,excavatorsBean.createTime);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be the library BaseViewHolder this adapter created, or the cast fails.
        super.onBindViewHolder((BaseViewHolder)holder, position);
    }
}
