/*
 * Lists users with a toggle icon on each row, where the bean's isFlag holds the choice: 0 draws
 * the unselected icon and any other value draws the selected one. A tap on the icon flips the flag
 * between 0 and 1 on the bean itself and redraws the whole list. The selection therefore lives in
 * the data list rather than in the views.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserListBean;

import java.util.List;

public class SignAddUserAdapter extends BaseQuickAdapter {

    public SignAddUserAdapter(@Nullable List data) {
        super(R.layout.item_sign_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SignUserListBean bean = (SignUserListBean) item;
        // The icon is reset first so that a recycled row bound to a null item does not keep the
        // previous row's icon.
        helper.setImageResource(R.id.item_user_del_iv , R.mipmap.radio_car_nor);
        if(bean != null){
            helper.setText(R.id.item_user_name_tv , bean.getUserName());
            if(bean.getIsFlag() == 0){
                helper.setImageResource(R.id.item_user_del_iv , R.mipmap.icon_app_manage_nor);
            } else{
                helper.setImageResource(R.id.item_user_del_iv , R.mipmap.icon_app_manage_sel);
            }

            helper.getView(R.id.item_user_del_iv).setOnClickListener(view -> {
                if(bean.getIsFlag() == 0){
                    bean.setIsFlag(1);
                }else{
                    bean.setIsFlag(0);
                }
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
