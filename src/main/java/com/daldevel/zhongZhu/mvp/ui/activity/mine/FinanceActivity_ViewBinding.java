/*
 * Binds the list, the pull-to-refresh container and the caption text of a FinanceActivity to its
 * fields by view id; unbind sets them back to null so the views are released.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceActivity_ViewBinding(FinanceActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_finance_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_finance_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ay_finance_type_tv, "field 'mTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceActivity target = this.target;
    // Guards against a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRefreshRl = null;
    target.mTypeTv = null;
  }
}
