/*
 * ButterKnife binding for AccountSignOutActivity. It finds the single exit TextView by id under
 * the given root, which defaults to the window decor view. unbind clears the field and throws if
 * called a second time.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class AccountSignOutActivity_ViewBinding implements Unbinder {
  private AccountSignOutActivity target;

  public AccountSignOutActivity_ViewBinding(AccountSignOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSignOutActivity_ViewBinding(AccountSignOutActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a TextView.
    target.mExitTv = Utils.findRequiredViewAsType(source, R.id.ay_out_exit_tv, "field 'mExitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSignOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitTv = null;
  }
}
