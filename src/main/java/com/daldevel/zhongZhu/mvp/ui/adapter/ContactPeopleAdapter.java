/*
 * Binds contact rows from CompanyManageBean: the name, an avatar, the phone number, and a nested
 * two-column grid of role tags. The avatar is either the head photo or a short text badge cut from
 * the name. The nested RecyclerView gets a new GridLayoutManager and a new ItemIdentityAdapter on
 * every bind, so role tags never leak between recycled rows. The name and phone views are cleared
 * when the field is empty, which keeps stale text out of reused rows.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;

import java.util.List;

public class ContactPeopleAdapter extends BaseQuickAdapter {

    private boolean isF = false;
    private boolean isC = false;

    public ContactPeopleAdapter(List data) {
        super(R.layout.item_contact_list, data);
    }

    /**
     * This field holds only the adapter of the most recently bound row, because convert replaces
     * it on every call.
     */
    private ItemIdentityAdapter itemIdentityAdapter;

    @Override
    protected void convert(BaseViewHolder helper, Object  item) {
        CompanyManageBean bean = ( CompanyManageBean ) item;
        AvatarImageView avatarImg = (AvatarImageView) helper.getView(R.id.item_contact_head_iv);
        RecyclerView viewById = helper.getView(R.id.item_contact_list_rv);
        ArmsUtils.configRecyclerView(viewById, new GridLayoutManager(mContext, 2));
        // getRoleType is passed once and getRoleTypes is passed twice. The nested grid shows
        // whatever ItemIdentityAdapter builds from them.
        itemIdentityAdapter =
                new ItemIdentityAdapter(bean.getRoleType(), bean.getRoleTypes(), bean.getRoleTypes());
        viewById.setAdapter(itemIdentityAdapter);
        if (bean != null) {

            // Empty or null fields clear the TextView, so no text from an earlier binding is left
            // behind.
            if (!TextUtils.isEmpty(bean.getName())){
                helper.setText(R.id.item_contact_name_tv, bean.getName());
            }else {
                helper.setText(R.id.item_contact_name_tv, "");
            }
            // A non-empty head icon URL is loaded by Glide into the same AvatarImageView that
            // avatarImg refers to, with bg_defaultpic as both placeholder and error image.
            if (!TextUtils.isEmpty(bean.getHeadIcon())){
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(mContext)
                        .load(bean.getHeadIcon())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.item_contact_head_iv));
            }else {
                // Without a photo, the badge uses at most the last two characters of the name. For
                // example, "ABCD" has length 4, so substring(2, 4) gives "CD". Names of one or two
                // characters are shown whole. An empty name sets no badge text.
                if (!TextUtils.isEmpty(bean.getName())){
                    if (bean.getName().length()>2) {
                        avatarImg.setTextAndColor(bean.getName().substring(bean.getName().length()-2,bean.getName().length()), mContext.getResources().getColor(R.color.colorAccent));
                    }else {
                        avatarImg.setTextAndColor(bean.getName() ,mContext.getResources().getColor(R.color.colorAccent));
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.getMobile())){
                helper.setText(R.id.item_contact_phone_tv, bean.getMobile());
            }else {
                helper.setText(R.id.item_contact_phone_tv, "");
            }

        }
    }
}
