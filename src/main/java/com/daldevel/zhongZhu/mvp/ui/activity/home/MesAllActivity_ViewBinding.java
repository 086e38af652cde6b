/*
 * Looks up the tab layout by id into topTabLayout, searching the window's decor view when no
 * source view is given; the lookup throws, naming the field, if the view is missing or of another
 * type. unbind clears the field and the target, and calling it twice throws IllegalStateException.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldevel.zhongZhu.R;

public class MesAllActivity_ViewBinding implements Unbinder {
  private MesAllActivity target;

  @UiThread
  public MesAllActivity_ViewBinding(MesAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesAllActivity_ViewBinding(MesAllActivity target, View source) {
    this.target = target;

    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.top_tab_layout, "field 'topTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabLayout = null;
  }
}
