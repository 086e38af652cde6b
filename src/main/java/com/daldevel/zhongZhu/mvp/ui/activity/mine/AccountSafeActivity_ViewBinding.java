/*
 * ButterKnife binding for AccountSafeActivity. The two-argument constructor looks up all seven
 * annotated views by id under the given root and assigns them to the activity's fields, and unbind
 * sets the fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so it can only succeed after the content view holding these ids is set.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mPwdRl = Utils.findRequiredViewAsType(source, R.id.ay_account_pwd_rl, "field 'mPwdRl'", RelativeLayout.class);
    target.mOutRl = Utils.findRequiredViewAsType(source, R.id.ay_account_out_rl, "field 'mOutRl'", RelativeLayout.class);
    target.mExitTv = Utils.findRequiredViewAsType(source, R.id.ay_account_exit_tv, "field 'mExitTv'", TextView.class);
    target.mService = Utils.findRequiredViewAsType(source, R.id.ay_service_out_rl, "field 'mService'", RelativeLayout.class);
    target.mprivacy = Utils.findRequiredViewAsType(source, R.id.ay_privacy_out_rl, "field 'mprivacy'", RelativeLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.ay_privacy_version_tv, "field 'mVersionTv'", TextView.class);
    target.mVersionLl = Utils.findRequiredViewAsType(source, R.id.ay_privacy_version_ll, "field 'mVersionLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind fails fast. target is nulled before the fields so the binding keeps no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdRl = null;
    target.mOutRl = null;
    target.mExitTv = null;
    target.mService = null;
    target.mprivacy = null;
    target.mVersionTv = null;
    target.mVersionLl = null;
  }
}
