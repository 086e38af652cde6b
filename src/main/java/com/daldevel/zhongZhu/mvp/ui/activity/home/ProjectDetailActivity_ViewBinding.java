/*
 * Finds the activity's RecyclerView and SmartRefreshLayout by id in a view tree and assigns them
 * to its fields; unbind later clears those fields and the reference to the activity.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has a different type; the quoted field
    // name is used in that error message.
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_engineering_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_engineering_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
  }
}
