/*
 * Looks up AddMuckActivity's name input, address row, address text and submit button in the layout
 * and stores them in its fields; each lookup fails with an error naming the field if the view is
 * missing or of another type. unbind nulls all four again. The one-argument constructor searches
 * the activity window's decor view.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class AddMuckActivity_ViewBinding implements Unbinder {
  private AddMuckActivity target;

  public AddMuckActivity_ViewBinding(AddMuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMuckActivity_ViewBinding(AddMuckActivity target, View source) {
    this.target = target;

    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_muck_name_tv, "field 'mNameEt'", EditText.class);
    target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.ay_muck_address_ll, "field 'mAddressRl'", RelativeLayout.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.ay_muck_address_tv, "field 'mAddressTv'", TextView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_muck_submit_tv, "field 'mSubmitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMuckActivity target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mAddressRl = null;
    target.mAddressTv = null;
    target.mSubmitTv = null;
  }
}
