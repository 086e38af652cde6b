/*
 * Finds the six views of CreateCompanyActivity by id and assigns them to its fields, and unbind
 * nulls all six. The one-argument constructor searches from the window's decor view.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  private CreateCompanyActivity target;

  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Relies on the content layout already being set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, naming the field in the
    // message.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_company_name_et, "field 'mNameEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_company_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.ay_company_company_et, "field 'mCompanyEt'", EditText.class);
    target.mClearCIv = Utils.findRequiredViewAsType(source, R.id.ay_company_clearC_iv, "field 'mClearCIv'", ImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.ay_company_tip_tv, "field 'mTipTv'", TextView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_company_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which makes unbinding one-shot.
    this.target = null;

    target.mNameEt = null;
    target.mClearIv = null;
    target.mCompanyEt = null;
    target.mClearCIv = null;
    target.mTipTv = null;
    target.mSubmitTv = null;
  }
}
