/*
 * Attaches a MesSysFragment's refresh layout and list fields to the views with matching ids under
 * a source view, and clears both fields on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class MesSysFragment_ViewBinding implements Unbinder {
  private MesSysFragment target;

  public MesSysFragment_ViewBinding(MesSysFragment target, View source) {
    this.target = target;

    // The lookup throws if a view id is absent or has another type, and the error message names
    // the field given here.
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_info_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ft_info_list_lv, "field 'mListLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MesSysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRl = null;
    target.mListLv = null;
  }
}
