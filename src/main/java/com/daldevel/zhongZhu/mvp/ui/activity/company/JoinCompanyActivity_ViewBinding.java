/*
 * Binds JoinCompanyActivity's invite-code field, clear icon and submit button by id, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, and a second
 * unbind throws.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

public class JoinCompanyActivity_ViewBinding implements Unbinder {
  private JoinCompanyActivity target;

  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view's class does not match. The quoted field name is
    // only for the error text.
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.ay_joins_code_et, "field 'mCodeEt'", EditText.class);
    target.mClearCIv = Utils.findRequiredViewAsType(source, R.id.ay_joins_clear_iv, "field 'mClearCIv'", ImageView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_joins_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    JoinCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail the check above.
    this.target = null;

    target.mCodeEt = null;
    target.mClearCIv = null;
    target.mSubmitTv = null;
  }
}
