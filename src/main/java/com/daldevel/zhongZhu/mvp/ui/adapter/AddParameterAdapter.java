/*
 * Binds ProjectParamBean rows into item_parameter_list. typeCode picks which bean field fills the
 * name text, and type decides whether the select icon is shown. Tapping that icon posts the row's
 * bean, as a string, inside an EventParameter on the shared EventBusManager.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectParamBean;
import com.daldevel.zhongZhu.mvp.model.event.EventParameter;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class AddParameterAdapter extends BaseQuickAdapter {

    private String typeCode;
    private String type;
    private int pos=-1;

    public AddParameterAdapter(List data,String typeCode,String type) {
        super(R.layout.item_parameter_list, data);
        this.typeCode=typeCode;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProjectParamBean data = (ProjectParamBean) item;
        if (data!=null){
            // equals is called on both fields, so typeCode and type must be non-null. Code "1000"
            // shows getValueStr, and any other code shows getDicValue.
            if (typeCode.equals("1000")){
                helper.setText(R.id.item_parameter_name_tv, data.getValueStr());
            }else {
                helper.setText(R.id.item_parameter_name_tv, data.getDicValue());
            }
            if (type.equals("1")){
                helper.getView(R.id.item_parameter_sel_iv).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.item_parameter_sel_iv).setVisibility(View.GONE);
            }
            // The listener is set on every row, but a GONE icon can't be tapped, so it fires only
            // when type is "1". It captures this row's bean and converts it with GsonUtil.Bean2Str
            // at tap time.
            helper.getView(R.id.item_parameter_sel_iv).setOnClickListener(view -> {
                EventParameter eventAddManage=new EventParameter();
                eventAddManage.setParameter(GsonUtil.Bean2Str(data));
                EventBusManager.getInstance().post(eventAddManage);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

}
