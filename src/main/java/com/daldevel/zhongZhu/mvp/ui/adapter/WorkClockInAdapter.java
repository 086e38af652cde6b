/*
 * Binds DefaultWorkBean.Excavator items into rv_excavator_work_item rows showing the excavator
 * code and a status line. isChoice selects the highlighted background and shows default_iv.
 * isCommuting equal to 1 shows the user name followed by 上班中 in one color; any other value shows
 * 休息中 in another.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;

import java.util.List;

public class WorkClockInAdapter extends BaseQuickAdapter {
    public WorkClockInAdapter(List data) {
        super(R.layout.rv_excavator_work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder balsHolder, Object o)  {
        // Every list item must be a DefaultWorkBean.Excavator; any other type fails this cast.
        DefaultWorkBean.Excavator excavatorsBean = (DefaultWorkBean.Excavator) o;
        if (excavatorsBean != null) {
            // A chosen row uses one background whatever its commuting state; only the status text
            // and color vary.
            if(excavatorsBean.isChoice){
                balsHolder.setBackgroundRes(R.id.root_ll,R.drawable.bg_corner_work_last);
                balsHolder.setVisible(R.id.default_iv,true);
                if(excavatorsBean.isCommuting==1){
                    balsHolder.setText(R.id.state_tv,excavatorsBean.userName+"上班中");
                    balsHolder.setTextColor(R.id.state_tv,MyApp.mContext.getResources().getColor(R.color.color_ff757b82));
                }else {
                    balsHolder.setText(R.id.state_tv,"休息中");
                    balsHolder.setTextColor(R.id.state_tv,MyApp.mContext.getResources().getColor(R.color.color_1C90FF));
                }
            }else {
                // An unchosen row shows its commuting state in the background drawable as well as
                // the text.
                if(excavatorsBean.isCommuting==1){
                    balsHolder.setText(R.id.state_tv,excavatorsBean.userName+"上班中");
                    balsHolder.setTextColor(R.id.state_tv,MyApp.mContext.getResources().getColor(R.color.color_ff757b82));
                    balsHolder.setBackgroundRes(R.id.root_ll,R.drawable.bg_corner_work_ing);
                }else {
                    balsHolder.setText(R.id.state_tv,"休息中");
                    balsHolder.setTextColor(R.id.state_tv,MyApp.mContext.getResources().getColor(R.color.color_1C90FF));
                    balsHolder.setBackgroundRes(R.id.root_ll,R.drawable.bg_corner_work_ed);
                }
                // Hidden explicitly so a recycled holder that last showed a chosen item does not
                // keep the marker.
                balsHolder.setVisible(R.id.default_iv,false);
            }
            balsHolder.setText(R.id.name_tv,excavatorsBean.excavatorCode);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be the library BaseViewHolder this adapter created, or the cast fails.
        super.onBindViewHolder((BaseViewHolder)holder, position);
    }
}
