/*
 * Binds the activity's five view fields to their layout views, then clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup goes through
 * Utils.findRequiredViewAsType, which expects the id to exist with the given type. unbind nulls
 * every field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class AddParameterActivity_ViewBinding implements Unbinder {
  private AddParameterActivity target;

  @UiThread
  public AddParameterActivity_ViewBinding(AddParameterActivity target) {
    // The decor view must already hold the activity's layout, so this binding has to be created
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddParameterActivity_ViewBinding(AddParameterActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_param_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_param_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ay_param_search_ll, "field 'mSearchLl'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_param_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_param_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParameterActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
    target.mSearchLl = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
