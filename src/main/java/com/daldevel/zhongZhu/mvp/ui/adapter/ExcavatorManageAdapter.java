/*
 * Lists excavator users, each with a name and a delete button. A tap on delete does not change the
 * list itself: it posts an EventExcavatorDel carrying the bean as a JSON string from GsonUtil, and
 * whoever receives the event handles the removal.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorUserBean;
import com.daldevel.zhongZhu.mvp.model.event.EventExcavatorDel;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class ExcavatorManageAdapter extends BaseQuickAdapter {
    public ExcavatorManageAdapter(List listData) {
        super(R.layout.item_finance_list, listData);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list must hold ExcavatorUserBean objects, or this cast throws ClassCastException.
        ExcavatorUserBean bean = (ExcavatorUserBean) item;
        if (bean != null) {
            // A null or empty name clears the text view.
            holder.setText(R.id.item_finance_name_tv, TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());

            // The listener is set again on each bind, so a recycled row posts the bean it
            // currently shows.
            holder.getView(R.id.item_finance_del_tv).setOnClickListener(view -> {
                EventExcavatorDel eventExcavatorDel = new EventExcavatorDel();
                eventExcavatorDel.setExcavator(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventExcavatorDel);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to the library's holder type and hands the binding to the superclass.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
