/*
 * Lists company entries with a name and a delete button. A tap on delete posts an EventFinance
 * holding the bean as a JSON string from GsonUtil, and the receiver of that event does the
 * removal.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.CompanyManageBean;
import com.daldevel.zhongZhu.mvp.model.event.EventFinance;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;

import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter {
    public FinanceAdapter(List listData) {
        super(R.layout.item_finance_list, listData);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item must be a CompanyManageBean, or this cast throws ClassCastException.
        CompanyManageBean bean = (CompanyManageBean) item;
        if (bean != null) {
            // A null or empty name clears the text view.
            if (!TextUtils.isEmpty(bean.getName()))
                holder.setText(R.id.item_finance_name_tv, bean.getName());
            else
                holder.setText(R.id.item_finance_name_tv, "");

            // The listener is set again on each bind, so a recycled row sends the bean it
            // currently shows.
            holder.getView(R.id.item_finance_del_tv).setOnClickListener(view -> {
                EventFinance eventFinance = new EventFinance();
                eventFinance.setFinanceItem(GsonUtil.Bean2Str(bean));
                EventBusManager.getInstance().post(eventFinance);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to the library's holder type and hands the binding to the superclass.
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }
}
