/*
 * Looks up the five views of AddCompanyActivity by id and assigns them to its fields, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the search root.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  private AddCompanyActivity target;

  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // The decor view is searched, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCompanyActivity_ViewBinding(AddCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name appears in that message.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_add_name_et, "field 'mNameEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_add_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.ay_add_code_et, "field 'mCodeEt'", EditText.class);
    target.mClearCIv = Utils.findRequiredViewAsType(source, R.id.ay_add_clearC_iv, "field 'mClearCIv'", ImageView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_add_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    AddCompanyActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding can only be undone once.
    this.target = null;

    target.mNameEt = null;
    target.mClearIv = null;
    target.mCodeEt = null;
    target.mClearCIv = null;
    target.mSubmitTv = null;
  }
}
