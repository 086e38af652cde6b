/*
 * Lists company managers with avatar, name and phone, plus a check icon whose behaviour depends on
 * chooseType. For "1" or "3" it is single-select: pos marks the chosen row, a tap posts the
 * manager as an EventAddManage string, and each bean's check flag is derived from pos. Any other
 * type is multi-select: each bean's own flag is toggled on tap and read back on rebind. Every tap
 * ends in notifyDataSetChanged, so all rows redraw from this state.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.event.EventAddManage;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class CompanyManageAdapter extends BaseQuickAdapter {

    private String chooseType;
    private int pos=-1;

    public CompanyManageAdapter(List data,String chooseType) {
        super(R.layout.item_company_manage_list, data);
        this.chooseType=chooseType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CompanyManageBean data = (CompanyManageBean) item;
        AvatarImageView avatarView = helper.getView(R.id.item_manage_head_iv);
        if (data!=null){
            if (!TextUtils.isEmpty(data.getName())){
                helper.setText(R.id.item_manage_name_tv, data.getName());
            }else {
                helper.setText(R.id.item_manage_name_tv, "");
            }
            // A head icon URL loads with bg_defaultpic as placeholder and error image. Without
            // one, a text avatar shows the last two characters of the name, e.g. "abcd" gives
            // "cd", or the whole name if it has two characters or fewer. With neither icon nor
            // name, the avatar keeps what the recycled view had.
            if (!TextUtils.isEmpty(data.getHeadIcon())){
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(mContext).load(data.getHeadIcon()).apply(options).into((ImageView) helper.getView(R.id.item_manage_head_iv));
            }else {
                if (!TextUtils.isEmpty(data.getName())){
                    if (data.getName().length()>2){
                        avatarView.setTextAndColor(data.getName().substring(data.getName().length()-2,data.getName().length()), mContext.getResources().getColor(R.color.colorAccent));
                    }else {
                        avatarView.setTextAndColor(data.getName(), mContext.getResources().getColor(R.color.colorAccent));
                    }

                }
            }
            if (!TextUtils.isEmpty(data.getMobile())){
                helper.setText(R.id.item_manage_phone_tv, data.getMobile());
            }else {
                helper.setText(R.id.item_manage_phone_tv, "");
            }
            // chooseType must be non-null. In single-select mode this branch also clears the flag
            // of every bound row away from pos, so the flags follow the chosen position.
            if (chooseType.equals("1")||chooseType.equals("3")){
                if (pos==helper.getAbsoluteAdapterPosition()){
                    helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_sel);
                    data.setCheck(true);
                }else {
                    helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_nor);
                    data.setCheck(false);
                }
            }else {
                if (data.isCheck()){
                    helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_sel);
                }else {
                    helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_nor);
                }
            }

            helper.getView(R.id.item_manage_check_iv).setOnClickListener(view -> {
                // Gives immediate feedback only. The rebind below redraws from state, so in
                // multi-select mode a tap that unchecks the bean ends with the normal icon.
                helper.setImageResource(R.id.item_manage_check_iv, R.mipmap.icon_app_manage_sel);
                if (chooseType.equals("1")||chooseType.equals("3")){
                    // Uses the row's position at click time rather than at bind time, so the
                    // current row is recorded even if rows have shifted since binding.
                    pos=helper.getAbsoluteAdapterPosition();
                    EventAddManage eventAddManage=new EventAddManage();
                    eventAddManage.setManager(GsonUtil.Bean2Str(data));
                    EventBusManager.getInstance().post(eventAddManage);
                }else {
                    if (data.isCheck()){
                        data.setCheck(false);
                    }else {
                        data.setCheck(true);
                    }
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
     * Preselects a row for single-select mode; on its next bind that row gets the selected icon
     * and its bean is checked.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

}
