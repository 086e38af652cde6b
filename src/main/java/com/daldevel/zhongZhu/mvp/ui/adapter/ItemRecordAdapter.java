/*
 * Lists field-change records, each showing which field changed along with its old and new value.
 * The record comes from one of two bean classes, and the type passed to the constructor decides
 * which one. Type 1 reads an OrderDetailBean record into the first group of views. Any other type
 * reads a MesTypeBean modification into the second group, which uses the "s"-suffixed view IDs.
 * Both paths map field types 1 to 7 to a Chinese label, and type 7 (remark) hides the old value.
 * The list is typed as Object, so the caller must supply beans that match the type, or the cast
 * throws ClassCastException.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.MesTypeBean;
import com.daldevel.zhongZhu.mvp.model.entry.OrderDetailBean;

import java.util.List;

public class ItemRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Fixed at construction. It selects both the cast and which of the two view groups is visible.
     */
    private int type;

    public ItemRecordAdapter(@Nullable List<Object> data,int type) {
        super(R.layout.item_record_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        if(type == 1){
            // Both groups are set on every bind, so only one of them ever shows in a row.
            helper.getView(R.id.item_re_item_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_re_items_ll).setVisibility(View.GONE);
            // If the list holds the other bean class, this cast throws ClassCastException.
            OrderDetailBean.RecordListBean.RecordDetailListBean bean = (OrderDetailBean.RecordListBean.RecordDetailListBean) item;
            if(bean != null){
                // Field type 5, for example, shows the price label with the old value visible. A
                // type outside 1 to 7 matches no case, so the label and the old-value visibility
                // keep what the view already held.
                switch (bean.getType()){
                    case 1:
                        helper.setText(R.id.item_re_type_tv,"计量单位");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.setText(R.id.item_re_type_tv,"渣土类型");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        helper.setText(R.id.item_re_type_tv,"倒土方式");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        helper.setText(R.id.item_re_type_tv,"工作区域");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        helper.setText(R.id.item_re_type_tv,"价格");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        helper.setText(R.id.item_re_type_tv,"车队");
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        helper.setText(R.id.item_re_type_tv,"备注");
                        // For a remark only the new text shows; the old value view is hidden but
                        // is still given its text below.
                        helper.getView(R.id.item_re_old_tv).setVisibility(View.GONE);
                        break;
                }
                // Old and new values are written after the switch whatever the field type, so
                // every bound row carries both strings.
                helper.setText(R.id.item_re_old_tv,bean.getOldData());
                helper.setText(R.id.item_re_xin_tv,bean.getNewData());
            }

        }else{
            // Mirrors the first path, using the second group of views and the message-side bean.
            helper.getView(R.id.item_re_item_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_re_items_ll).setVisibility(View.VISIBLE);
            // The same cast rule applies: the list must hold ModifyTheContentBean items when type
            // is not 1.
            MesTypeBean.ListBean.MsgContextInfoBean.ModifyTheContentBean bean = (MesTypeBean.ListBean.MsgContextInfoBean.ModifyTheContentBean) item;
            if(bean != null){
                // Uses the same mapping from type to label as the first path, so labels match
                // between order records and messages.
                switch (bean.getType()){
                    case 1:
                        helper.setText(R.id.item_re_types_tv,"计量单位");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.setText(R.id.item_re_types_tv,"渣土类型");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        helper.setText(R.id.item_re_types_tv,"倒土方式");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        helper.setText(R.id.item_re_types_tv,"工作区域");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        helper.setText(R.id.item_re_types_tv,"价格");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        helper.setText(R.id.item_re_types_tv,"车队");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        helper.setText(R.id.item_re_types_tv,"备注");
                        helper.getView(R.id.item_re_olds_tv).setVisibility(View.GONE);
                        break;

                }
                helper.setText(R.id.item_re_olds_tv,bean.getOldData());
                helper.setText(R.id.item_re_xins_tv,bean.getNewData());
            }
        }

    }

}
