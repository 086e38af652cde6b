/*
 * Binds AddProjectActivity's five view fields to views found by id, and unbind clears them again.
 * Each lookup requires the view to exist with the expected type, so a missing or mismatched view
 * fails while the binding is being built, not later when it is used.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // With no source view given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the failure message when the view is missing or has
    // the wrong type.
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_project_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_project_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_project_search_et, "field 'mSearchEt'", EditText.class);
    target.mTotalLl = Utils.findRequiredViewAsType(source, R.id.ay_project_total_ll, "field 'mTotalLl'", LinearLayout.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_project_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSearchEt = null;
    target.mTotalLl = null;
    target.mClearIv = null;
  }
}
