/*
 * Looks up the two TextViews of SwitchRoleActivity in the layout and stores them in its fields,
 * then nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class SwitchRoleActivity_ViewBinding implements Unbinder {
  private SwitchRoleActivity target;

  public SwitchRoleActivity_ViewBinding(SwitchRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchRoleActivity_ViewBinding(SwitchRoleActivity target, View source) {
    this.target = target;

    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_switch_code_tv, "field 'mCodeTv'", TextView.class);
    target.nCreateTv = Utils.findRequiredViewAsType(source, R.id.ay_switch_create_tv, "field 'nCreateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchRoleActivity target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeTv = null;
    target.nCreateTv = null;
  }
}
