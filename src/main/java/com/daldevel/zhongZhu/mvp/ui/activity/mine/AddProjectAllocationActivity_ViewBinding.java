/*
 * Connects the activity's six view fields to views found by ID under a root view, and unbind sets
 * them back to null. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so ButterKnife throws when a view is missing or has the wrong type, and the
 * error names the field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class AddProjectAllocationActivity_ViewBinding implements Unbinder {
  private AddProjectAllocationActivity target;

  public AddProjectAllocationActivity_ViewBinding(AddProjectAllocationActivity target) {
    // The decor view is used as the root so that every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectAllocationActivity_ViewBinding(AddProjectAllocationActivity target, View source) {
    this.target = target;

    // These fields are package-visible in the activity, which lets this class assign them
    // directly.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_allocation_name_et, "field 'mNameEt'", EditText.class);
    target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.ay_allocation_address_rl, "field 'mAddressRl'", RelativeLayout.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.ay_allocation_address_tv, "field 'mAddressTv'", TextView.class);
    target.mManageRl = Utils.findRequiredViewAsType(source, R.id.ay_allocation_manage_rl, "field 'mManageRl'", RelativeLayout.class);
    target.mManageTv = Utils.findRequiredViewAsType(source, R.id.ay_allocation_manage_tv, "field 'mManageTv'", TextView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_allocation_submit_tv, "field 'mSubmitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddProjectAllocationActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mAddressRl = null;
    target.mAddressTv = null;
    target.mManageRl = null;
    target.mManageTv = null;
    target.mSubmitTv = null;
  }
}
