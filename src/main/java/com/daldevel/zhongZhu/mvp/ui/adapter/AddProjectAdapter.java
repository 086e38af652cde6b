/*
 * Renders ApplyListBean.ListBean rows as project cards in item_add_project. Each card has name and
 * address text, a status badge styled by applyStatus, and an apply button. Tapping the button
 * posts an EventApplyProject with the project id and name on EventBusManager, and whoever receives
 * that event acts on it.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ApplyListBean;
import com.daldevel.zhongZhu.mvp.model.event.EventApplyProject;

import java.util.List;

public class AddProjectAdapter extends BaseQuickAdapter {

    public AddProjectAdapter(List data) {
        super(R.layout.item_add_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ApplyListBean.ListBean data = (ApplyListBean.ListBean) item;
        if (data!=null){
            // An empty name or address clears the view, so no text from an earlier binding is
            // left behind.
            if (!TextUtils.isEmpty(data.getProjectName())){
                helper.setText(R.id.item_project_name_tv, data.getProjectName());
            } else {
                helper.setText(R.id.item_project_name_tv, "");
            }
            if (!TextUtils.isEmpty(data.getWholeAddress())){
                helper.setText(R.id.item_project_address_tv, data.getWholeAddress());
            } else {
                helper.setText(R.id.item_project_address_tv, "");
            }
            // Status 1 uses the app_apply_no_bg badge style and shows the apply button. Statuses 2
            // and 3 use their own badge styles and hide the button. Any other value matches no
            // case, so the badge text, style and button visibility keep whatever an earlier
            // binding of this recycled view set.
            switch (data.getApplyStatus()){
                case 1:
                    helper.setText(R.id.item_project_type_tv, data.getApplyStatusDesc());
                    helper.setBackgroundRes(R.id.item_project_type_tv, R.drawable.app_apply_no_bg);
                    helper.setTextColor(R.id.item_project_type_tv, mContext.getResources().getColor(R.color.app_bbbd));
                    helper.getView(R.id.item_project_apply_tv).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.setText(R.id.item_project_type_tv, data.getApplyStatusDesc());
                    helper.setBackgroundRes(R.id.item_project_type_tv, R.drawable.app_apply_no_add_bg);
                    helper.setTextColor(R.id.item_project_type_tv, mContext.getResources().getColor(R.color.app_8753));
                    helper.getView(R.id.item_project_apply_tv).setVisibility(View.GONE);
                    break;
                case 3:
                    helper.setText(R.id.item_project_type_tv, data.getApplyStatusDesc());
                    helper.setBackgroundRes(R.id.item_project_type_tv, R.drawable.item_project_text_round_bg);
                    helper.setTextColor(R.id.item_project_type_tv, mContext.getResources().getColor(R.color.app_90ff));
                    helper.getView(R.id.item_project_apply_tv).setVisibility(View.GONE);
                    break;
            }
            // The listener is bound for every status, but the button can only be tapped where case
            // 1 made it VISIBLE. The event copies the id and name from the bean captured at bind
            // time.
            helper.getView(R.id.item_project_apply_tv).setOnClickListener(view -> {
                EventApplyProject projectId=new EventApplyProject();
                projectId.setProjectId(data.getProjectId());
                projectId.setProjectName(data.getProjectName());
                EventBusManager.getInstance().post(projectId);
            });

        }
    }

    /**
     * The cast requires every holder passed in to be a BaseViewHolder; any other holder type would
     * throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

}
