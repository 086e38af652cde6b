/*
 * Attaches a MesProcessedFragment's refresh layout and list fields to the views with matching ids
 * under a source view, and clears both fields again on unbind. The binder holds its target only
 * from construction until the first unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class MesProcessedFragment_ViewBinding implements Unbinder {
  private MesProcessedFragment target;

  public MesProcessedFragment_ViewBinding(MesProcessedFragment target, View source) {
    this.target = target;

    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_info_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ft_info_list_lv, "field 'mListLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MesProcessedFragment target = this.target;
    // Because the first unbind nulls the target, a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRl = null;
    target.mListLv = null;
  }
}
