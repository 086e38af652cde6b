/*
 * Binds company menu items from the login data, drawing each as a badge holding the first
 * character of the company name, with the full name beside it. The company whose name equals the
 * one stored in AppUserPreferenceUtil gets the selected background and white text, and all others
 * get the normal style.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter {

    public HomeItemAdapter(List data) {
        super(R.layout.item_home_menu,data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LoginBean.ExtendBean.AllCompanyBean bean= (LoginBean.ExtendBean.AllCompanyBean) item;
        // Items with a null or empty name are skipped entirely, which also keeps substring(0,1)
        // from failing on an empty string; a skipped recycled row keeps its previous content.
        if (bean!=null&&!TextUtils.isEmpty(bean.getCompanyName())){
            if (AppUserPreferenceUtil.getKeyCompany().equals(bean.getCompanyName())){
                helper.setBackgroundRes(R.id.item_home_img_tv,R.drawable.home_item_img);
                helper.setTextColor(R.id.item_home_img_tv,mContext.getResources().getColor(R.color.white_a));
            }else{
                helper.setTextColor(R.id.item_home_img_tv,mContext.getResources().getColor(R.color.app_3d75));
                helper.setBackgroundRes(R.id.item_home_img_tv,R.drawable.home_item_img_nor);
            }
            // The badge shows only the first character, so a name such as "Acme" shows "A".
            helper.setText(R.id.item_home_img_tv,bean.getCompanyName().substring(0,1));
            helper.setText(R.id.item_home_name_tv,bean.getCompanyName());
        }
    }
}
