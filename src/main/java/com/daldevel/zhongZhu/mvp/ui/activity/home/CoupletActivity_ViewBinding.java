/*
 * Binds the five annotated view fields of CoupletActivity to views found by id under a root view,
 * and clears them on unbind. The one-argument constructor takes the window's decor view as the
 * root, so the layout must already be set. findRequiredViewAsType fails when an id is missing or
 * its view has the wrong type.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class CoupletActivity_ViewBinding implements Unbinder {
  private CoupletActivity target;

  public CoupletActivity_ViewBinding(CoupletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoupletActivity_ViewBinding(CoupletActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_param_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_param_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ay_param_search_ll, "field 'mSearchLl'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_param_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_param_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoupletActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
    target.mSearchLl = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
