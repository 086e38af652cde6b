/*
 * Binds selectable member rows from ExcavatorUserBean: name, avatar, phone and a check icon. The
 * check state lives on each bean through isCheck and setCheck, so it survives scrolling and view
 * recycling. Tapping the icon flips the bean's flag and rebinds every row. The selected members
 * are the beans in the data list whose isCheck is true.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;

import java.util.List;

public class ExcavatorAllAdapter extends BaseQuickAdapter {

    public ExcavatorAllAdapter(List data) {
        super(R.layout.item_company_manage_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        ExcavatorUserBean bean = ( ExcavatorUserBean ) item;
        // The view is fetched before the null check, but it is used only in the branch with no
        // photo.
        AvatarImageView img = (AvatarImageView) helper.getView(R.id.item_manage_head_iv);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getName())){
                helper.setText(R.id.item_manage_name_tv, bean.getName());
            } else {
                helper.setText(R.id.item_manage_name_tv, "");
            }
            // A non-empty head icon URL is loaded into the same AvatarImageView, with
            // bg_defaultpic as both placeholder and error image.
            if (!TextUtils.isEmpty(bean.getHeadIcon())){
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(mContext)
                        .load(bean.getHeadIcon())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.item_manage_head_iv));
            }else {
                // The text badge keeps at most the last two characters. For example, "ABCD" gives
                // substring(2, 4), which is "CD", while a one- or two-character name is shown
                // whole.
                if (!TextUtils.isEmpty(bean.getName())){
                    if (bean.getName().length()>2) {
                        img.setTextAndColor(bean.getName().substring(bean.getName().length()-2,bean.getName().length()), mContext.getResources().getColor(R.color.colorAccent));
                    }else {
                        img.setTextAndColor(bean.getName() ,mContext.getResources().getColor(R.color.colorAccent));
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.getMobile())){
                helper.setText(R.id.item_manage_phone_tv, bean.getMobile());
            } else {
                helper.setText(R.id.item_manage_phone_tv, "");
            }

            // The icon always mirrors the bean's flag, so a recycled view shows its new item's
            // state and not the old one.
            if (bean.isCheck()) {
                helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_sel);
            } else {
                helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_nor);
            }

            // The click changes only the bean. notifyDataSetChanged then rebinds the rows, and the
            // icon changes through the isCheck branch above.
            helper.getView(R.id.item_manage_check_iv).setOnClickListener(view -> {
                if (bean.isCheck()) {
                    bean.setCheck(false);
                }else {
                    bean.setCheck(true);
                }
                notifyDataSetChanged();
            });
        }
    }
}
