/*
 * Binds work-order change records into item_work_update_record rows. The type given at
 * construction decides how every item is cast: 1 means OrderDetailBean.RecordListBean, any other
 * value ExcavatorOrderDetailBean.RecordListBean. Both branches fill the applicant, time, reason,
 * auditor and audit time. They switch work_order and ll_work_order according to updateFlag, attach
 * a nested ItemRecordAdapter over the record's detail list, and map audit status 0, 1 and 2 to a
 * label and color.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorOrderDetailBean;
import com.daldevel.zhongZhu.mvp.model.entry.OrderDetailBean;

import java.util.List;

public class WorkOrderRecordAdapter extends BaseQuickAdapter {
    /**
     * Fixed for the adapter's lifetime, so every item in one list must match the bean type it
     * selects.
     */
    private int type;
    public WorkOrderRecordAdapter(List data,int type) {
        super(R.layout.item_work_update_record, data);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder balsHolder, Object o)  {
        // The inner list gets a fresh LinearLayoutManager on every bind, before the item is
        // checked for null.
        RecyclerView rv_pics = balsHolder.getView(R.id.item_record_list_lv);
        ArmsUtils.configRecyclerView(rv_pics, new LinearLayoutManager(mContext));
        // For example, type 1 casts to OrderDetailBean.RecordListBean, while type 2 or 0 takes the
        // else branch and casts to ExcavatorOrderDetailBean.RecordListBean.
        if(type==1){
            OrderDetailBean.RecordListBean item= (OrderDetailBean.RecordListBean) o;
            //0待审核 1同意 2拒绝
            if(item !=null){
                balsHolder.setText(R.id.item_record_proposer_tv,item.getApplyName());
                balsHolder.setText(R.id.item_record_time_tv,item.getApplyTime());
                //工单作废标识 2 作废
                if(item.getUpdateFlag()==2){
                    balsHolder.setGone(R.id.work_order,true);
                    balsHolder.setGone(R.id.ll_work_order, false);
                }else{
                    balsHolder.setGone(R.id.work_order,false);
                    balsHolder.setGone(R.id.ll_work_order, true);
                }
                // A new nested adapter is built on every bind over this record's detail list and
                // is always given 1, whatever this adapter's type.
                ItemRecordAdapter itemRecordAdapter =new ItemRecordAdapter(item.getRecordDetailList(),1);
                rv_pics.setAdapter(itemRecordAdapter);
                balsHolder.setText(R.id.item_record_reason_tv,item.getUpdateCause());
                balsHolder.setText(R.id.item_record_audit_tv,item.getAuditUserName());
                balsHolder.setText(R.id.item_record_auditTime_tv,item.getAuditTime());
                Log.d(TAG, " = [" + balsHolder + "], item = [" + o + "]");
                // Status 0 clears the label but keeps the accent color, 1 shows 同意 in the accent
                // color, and 2 shows 拒绝 in the app_5050 color.
                switch (item.getAuditStatus()){
                    case 0:
                        balsHolder.setText(R.id.item_record_state_tv,"");
                        balsHolder.setTextColor(R.id.item_record_state_tv, mContext.getResources().getColor(R.color.colorAccent));
                        break;
                    case 1:
                        balsHolder.setText(R.id.item_record_state_tv,"同意");
                        balsHolder.setTextColor(R.id.item_record_state_tv, mContext.getResources().getColor(R.color.colorAccent));
                        break;
                    case 2:
                        balsHolder.setText(R.id.item_record_state_tv,"拒绝");
                        balsHolder.setTextColor(R.id.item_record_state_tv,mContext.getResources().getColor(R.color.app_5050));
                        break;
                }
            }
        }else {
            // Same layout filling as the type 1 branch, against the excavator order detail bean.
            ExcavatorOrderDetailBean.RecordListBean item= (ExcavatorOrderDetailBean.RecordListBean) o;
            //0待审核 1同意 2拒绝
            if(item !=null){
                balsHolder.setText(R.id.item_record_proposer_tv,item.getApplyName());
                balsHolder.setText(R.id.item_record_time_tv,item.getApplyTime());
                //工单作废标识 2 作废
                if(item.getUpdateFlag()==2){
                    balsHolder.setGone(R.id.work_order,true);
                    balsHolder.setGone(R.id.ll_work_order, false);
                    // Only this branch writes item_re_xin_tv, setting 装车单作废 when the record's flag
                    // is 2.
                    balsHolder.setText(R.id.item_re_xin_tv,"装车单作废");
                }else{
                    balsHolder.setGone(R.id.work_order,false);
                    balsHolder.setGone(R.id.ll_work_order, true);
                }
                // Also passes 1 to the nested adapter, the same as the other branch.
                ItemRecordAdapter itemRecordAdapter =new ItemRecordAdapter(item.getRecordDetailList(),1);
                rv_pics.setAdapter(itemRecordAdapter);
                balsHolder.setText(R.id.item_record_reason_tv,item.getUpdateCause());
                balsHolder.setText(R.id.item_record_audit_tv,item.getAuditUserName());
                balsHolder.setText(R.id.item_record_auditTime_tv,item.getAuditTime());
                Log.d(TAG, " = [" + balsHolder + "], item = [" + o + "]");
                // Uses the same status mapping as the type 1 branch.
                switch (item.getAuditStatus()){
                    case 0:
                        balsHolder.setText(R.id.item_record_state_tv,"");
                        balsHolder.setTextColor(R.id.item_record_state_tv, mContext.getResources().getColor(R.color.colorAccent));
                        break;
                    case 1:
                        balsHolder.setText(R.id.item_record_state_tv,"同意");
                        balsHolder.setTextColor(R.id.item_record_state_tv, mContext.getResources().getColor(R.color.colorAccent));
                        break;
                    case 2:
                        balsHolder.setText(R.id.item_record_state_tv,"拒绝");
                        balsHolder.setTextColor(R.id.item_record_state_tv,mContext.getResources().getColor(R.color.app_5050));
                        break;
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must be the library BaseViewHolder this adapter created, or the cast fails.
        super.onBindViewHolder((BaseViewHolder)holder, position);
    }
}
