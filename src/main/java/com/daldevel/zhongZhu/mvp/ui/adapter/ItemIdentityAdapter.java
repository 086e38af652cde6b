/*
 * Turns each role code string into a styled identity label. Code "1" shows the company boss label
 * and code "2" shows the enterprise admin label, each with its own background and text colour. Any
 * other code hides the label.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;

import java.util.List;

public class ItemIdentityAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    private List<String> list;
    private int roleType;

    /**
     * data holds the role codes that become rows; roleType and list are stored in fields.
     */
    public ItemIdentityAdapter(int roleType, @Nullable List<String> data,List<String> list) {
        super(R.layout.item_contact_identity, data);
        this.list = list;
        this.roleType = roleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // item must not be null, because a switch on a null String throws NullPointerException.
        switch (item){
            case "1":
                helper.setText(R.id.item_contact_emt_tv,"公司老板");
                helper.setBackgroundRes(R.id.item_contact_emt_tv,R.drawable.contact_boss_bg);
                helper.setTextColor(R.id.item_contact_emt_tv,mContext.getResources().getColor(R.color.app_90ff));
                // Visibility is set in every branch because a recycled row may have been hidden by
                // the default case.
                helper.getView(R.id.item_contact_emt_tv).setVisibility(View.VISIBLE);
                break;
            case "2":
                helper.setText(R.id.item_contact_emt_tv,"企业管理员");
                helper.setBackgroundRes(R.id.item_contact_emt_tv, R.drawable.contact_manager_bg);
                helper.setTextColor(R.id.item_contact_emt_tv,mContext.getResources().getColor(R.color.colorAccent));
                helper.getView(R.id.item_contact_emt_tv).setVisibility(View.VISIBLE);
                break;
            default:
                 // GONE, so the hidden label also takes no space in the row.
                 helper.getView(R.id.item_contact_emt_tv).setVisibility(View.GONE);
                break;
        }
    }
}
