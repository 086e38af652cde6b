/*
 * Looks up the list view and the refresh layout by id and stores them in mListLv and mRefreshRl,
 * using the window's decor view when no source view is given. Each lookup throws, naming the
 * field, if its view is missing or of another type. unbind clears both fields and the target, and
 * a second unbind throws IllegalStateException.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class MesTypeActivity_ViewBinding implements Unbinder {
  private MesTypeActivity target;

  @UiThread
  public MesTypeActivity_ViewBinding(MesTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesTypeActivity_ViewBinding(MesTypeActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_mes_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_mes_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
  }
}
