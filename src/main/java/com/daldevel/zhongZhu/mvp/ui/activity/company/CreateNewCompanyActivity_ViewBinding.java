/*
 * Binds the four views that CreateNewCompanyActivity uses (company name field, clear icon, tip
 * text and submit button) from its layout by id, and clears them again on unbind. The one-argument
 * constructor searches the activity window's decor view. unbind works once only: it nulls the
 * stored target, so a second call throws.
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

public class CreateNewCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private CreateNewCompanyActivity target;

  public CreateNewCompanyActivity_ViewBinding(CreateNewCompanyActivity target) {
    // Uses the whole window's decor view as the root, so the views must already be inflated into
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewCompanyActivity_ViewBinding(CreateNewCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used only in that error message.
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.ay_new_company_et, "field 'mCompanyEt'", EditText.class);
    target.mClearCIv = Utils.findRequiredViewAsType(source, R.id.ay_new_clearC_iv, "field 'mClearCIv'", ImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.ay_new_tip_tv, "field 'mTipTv'", TextView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_new_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CreateNewCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails on the
    // check above.
    this.target = null;

    target.mCompanyEt = null;
    target.mClearCIv = null;
    target.mTipTv = null;
    target.mSubmitTv = null;
  }
}
