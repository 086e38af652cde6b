/*
 * Looks up five views of an AddExcavatorUserActivity by resource id and stores them in the
 * activity's fields: search box, refresh layout, list, submit text and clear icon. Binding happens
 * once, in the constructor, and unbind() later nulls those fields again. Both steps touch the
 * activity's fields directly, so it must still hold them under these names.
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

public class AddExcavatorUserActivity_ViewBinding implements Unbinder {
  private AddExcavatorUserActivity target;

  public AddExcavatorUserActivity_ViewBinding(AddExcavatorUserActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddExcavatorUserActivity_ViewBinding(AddExcavatorUserActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has a different type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_manage_search_et, "field 'mSearchEt'", EditText.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_manage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_manage_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_manage_submit_tv, "field 'mSubmitTv'", TextView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_manage_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddExcavatorUserActivity target = this.target;
    // Guards against a second unbind: the target is cleared first, so any later call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSubmitTv = null;
    target.mClearIv = null;
  }
}
