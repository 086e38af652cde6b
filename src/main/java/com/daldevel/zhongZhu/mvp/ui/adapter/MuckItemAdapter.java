/*
 * Lists waste dump sites by name. Tapping a row's select icon serializes the whole site bean to
 * JSON and posts it in an EventParameter on the shared EventBusManager, so whichever subscriber
 * listens receives the chosen site.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ScreenOrderBean;
import com.daldevel.zhongZhu.mvp.model.event.EventParameter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

//消纳场适配器
public class MuckItemAdapter extends BaseQuickAdapter {

    public MuckItemAdapter(List list) {
        super(R.layout.item_parameter_list, list);
    }


    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // List elements must be ScreenOrderBean.WasteDumpListBean; a null element skips binding
        // and leaves the row's old name and listener in place.
        ScreenOrderBean.WasteDumpListBean bean = (ScreenOrderBean.WasteDumpListBean) o;
        if (bean != null) {
            holder.setText(R.id.item_parameter_name_tv, bean.getWasteDumpName());
            //点击选择消纳场
            holder.getView(R.id.item_parameter_sel_iv).setOnClickListener(v -> {
                EventParameter eventParameter=new EventParameter();
                eventParameter.setParameter(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventParameter);

            });

        }
    }

    /**
     * Casts and delegates only; holders must be BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
