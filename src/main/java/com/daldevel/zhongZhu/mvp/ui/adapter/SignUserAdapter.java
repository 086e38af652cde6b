/*
 * Lists sign-in users, each row with a name, a mobile number and a delete label. Tapping the label
 * does not change the list here. Instead it converts the row's bean to a string with
 * GsonUtil.Bean2Str and posts it in an EventSignUser on the event bus, so any action on the row
 * happens in the subscriber.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.SignUserBean;
import com.daldevel.zhongZhu.mvp.model.event.EventSignUser;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class SignUserAdapter extends BaseQuickAdapter {

    public SignUserAdapter(@Nullable List data) {
        super(R.layout.item_sign_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SignUserBean bean = (SignUserBean) item;
        // The shared row layout also carries the toggle icon used for picking users. This list
        // hides that icon and shows the delete label instead.
        helper.getView(R.id.item_user_del_iv).setVisibility(View.GONE);
        helper.getView(R.id.item_user_del_tv).setVisibility(View.VISIBLE);

        if(bean != null){
            helper.setText(R.id.item_user_name_tv , bean.getUserName());
            helper.setText(R.id.item_user_phone_tv , bean.getMobile());

            helper.getView(R.id.item_user_del_tv).setOnClickListener(view -> {
                EventSignUser eventSignUser = new EventSignUser();
                eventSignUser.setSignUser(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventSignUser);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder((BaseViewHolder) holder, positions);
    }
}
