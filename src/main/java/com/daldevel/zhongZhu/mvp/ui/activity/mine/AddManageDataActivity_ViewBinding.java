/*
 * Finds the five views of AddManageDataActivity's layout: search box, refresh layout, list, submit
 * text and clear icon. It assigns them to the activity's fields by id, and unbind() nulls those
 * fields. The one-argument constructor searches from the window's decor view, so setContentView
 * must come first. Any id that is missing or has the wrong type makes binding throw, naming the
 * field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class AddManageDataActivity_ViewBinding implements Unbinder {
  private AddManageDataActivity target;

  public AddManageDataActivity_ViewBinding(AddManageDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is set before the constructor returns, so initData can use all five views.
   */
  public AddManageDataActivity_ViewBinding(AddManageDataActivity target, View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_manage_search_et, "field 'mSearchEt'", EditText.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_manage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_manage_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_manage_submit_tv, "field 'mSubmitTv'", TextView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_manage_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddManageDataActivity target = this.target;
    // Each binding can be cleared only once; the target is dropped first, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSubmitTv = null;
    target.mClearIv = null;
  }
}
