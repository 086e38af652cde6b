/*
 * Binds nine views of an OrderEditActivity to its fields by id: five RecyclerViews and four
 * TextViews. unbind clears them again. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches any given root. Each lookup is required, so a layout
 * missing one of these ids, or holding the wrong view type, fails at bind time instead of leaving
 * a field null.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class OrderEditActivity_ViewBinding implements Unbinder {
  private OrderEditActivity target;

  public OrderEditActivity_ViewBinding(OrderEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEditActivity_ViewBinding(OrderEditActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_edit_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_edit_code_tv, "field 'mCodeTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_edit_time_tv, "field 'mTimeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ay_edit_type_tv, "field 'mTypeTv'", TextView.class);
    target.mListSLv = Utils.findRequiredViewAsType(source, R.id.ay_edit_listS_lv, "field 'mListSLv'", RecyclerView.class);
    target.mListMLv = Utils.findRequiredViewAsType(source, R.id.ay_edit_listM_lv, "field 'mListMLv'", RecyclerView.class);
    target.mListDLv = Utils.findRequiredViewAsType(source, R.id.ay_edit_listD_lv, "field 'mListDLv'", RecyclerView.class);
    target.mListALv = Utils.findRequiredViewAsType(source, R.id.ay_edit_listA_lv, "field 'mListALv'", RecyclerView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.ay_edit_submit_tv, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEditActivity target = this.target;
    // Unbinding twice is an error: the first call sets target to null, so the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds references to the old layout's views
    // after unbind.
    target.mListLv = null;
    target.mCodeTv = null;
    target.mTimeTv = null;
    target.mTypeTv = null;
    target.mListSLv = null;
    target.mListMLv = null;
    target.mListDLv = null;
    target.mListALv = null;
    target.mSubmit = null;
  }
}
