/*
 * Binds MesActivity's message RecyclerView and its SmartRefreshLayout by id, using the window's
 * decor view when no source is given, and nulls both fields on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class MesActivity_ViewBinding implements Unbinder {
  private MesActivity target;

  public MesActivity_ViewBinding(MesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MesActivity_ViewBinding(MesActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type, so both fields are non-null
    // afterwards.
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_mes_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_mes_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MesActivity target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
  }
}
