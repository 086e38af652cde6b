/*
 * Shows child menu entries as an icon with a name and opens a screen through ARouter when one is
 * tapped. Icons load through GlideArms, with one default drawable used both while loading and on
 * error. The click handler picks the route path, and for some routes a "type" extra, from the
 * entry's menu code. Any code not listed opens "/develop/activity" with type "2". Every navigation
 * uses the same right-in, left-out transition and the row's own context.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.HomeMenuBean;

import java.util.List;

public class ItemManageListAdapter extends BaseQuickAdapter<HomeMenuBean.ChildrenBeanX,BaseViewHolder> {
    public ItemManageListAdapter(@Nullable List<HomeMenuBean.ChildrenBeanX> data) {
        super(R.layout.item_manage_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean.ChildrenBeanX item) {
        HomeMenuBean.ChildrenBeanX homeIconBean = item;
        // For a null item the row is left as it is and no click listener is attached.
        if(homeIconBean == null){
            return;
        }
        helper.setText(R.id.item_list_name_tv, homeIconBean.getMenuName());
        // With an empty icon string no image request is made and the image view is left as it is.
        if (!TextUtils.isEmpty(homeIconBean.getMenuIcon())){

            // The placeholder and error drawable are the same, so the row looks the same while the
            // icon loads and when loading fails.
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(mContext)
                    .load(homeIconBean.getMenuIcon())
                    .apply(myOptions)
                    .into((ImageView) helper.getView(R.id.item_list_img_iv));
        }
        // A listener is set on every bind and replaces the one left by the item this row showed
        // before.
        helper.getView(R.id.item_list_icon_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu code is read from the captured bean at tap time. A switch on a null
                // code would throw NullPointerException.
                switch (homeIconBean.getMenuCode()){
                    // "project:orderSign" and "project:statistics" open the same "/project/sign"
                    // route and differ only in the type extra, "1" or "0".
                    case "project:orderSign":
                        ARouter.getInstance().build("/project/sign")
                                .withString("type", "1")
                                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                .navigation(helper.itemView.getContext());
                        break;
                    case "work:excavator":
                        ARouter.getInstance().build("/excavator/work/Activity")
                                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                .navigation(helper.itemView.getContext());
                        break;
                    case "project:statistics":
                        ARouter.getInstance().build("/project/sign")
                                .withString("type", "0")
                                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                .navigation(helper.itemView.getContext());
                        break;
                    case "resources:excavator":
                        ARouter.getInstance().build("/excavator/Activity")
                                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                .navigation(helper.itemView.getContext());
                        break;
                    // Catches every other code, including any code added on the server with no
                    // matching case here.
                    default:
                        ARouter.getInstance().build("/develop/activity")
                                .withString("type", "2")
                                .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                .navigation(helper.itemView.getContext());
                        break;
                }
            }
        });
    }
}
