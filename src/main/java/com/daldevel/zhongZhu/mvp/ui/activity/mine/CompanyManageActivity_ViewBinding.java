/*
 * Binds the five views that CompanyManageActivity uses, looking each one up by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the root. Each findRequiredViewAsType call throws if its id is missing or its view has
 * another type, and the quoted field name goes into that message.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class CompanyManageActivity_ViewBinding implements Unbinder {
  private CompanyManageActivity target;

  public CompanyManageActivity_ViewBinding(CompanyManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManageActivity_ViewBinding(CompanyManageActivity target, View source) {
    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_manage_search_et, "field 'mSearchEt'", EditText.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_manage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_manage_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_manage_submit_tv, "field 'mSubmitTv'", TextView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_manage_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyManageActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSubmitTv = null;
    target.mClearIv = null;
  }
}
