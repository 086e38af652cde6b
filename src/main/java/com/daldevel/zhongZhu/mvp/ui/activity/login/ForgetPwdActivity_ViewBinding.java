/*
 * Binds the six view fields of ForgetPwdActivity to layout views by id, casting each to its
 * declared type; unbind sets them back to null and can run only once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.ay_forget_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.ay_forget_code_et, "field 'mCodeEt'", EditText.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_forget_codes_tv, "field 'mCodeTv'", QMUIButton.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.ay_forget_pwd_et, "field 'mPwdEt'", EditText.class);
    target.mResetPdw = Utils.findRequiredViewAsType(source, R.id.ay_forget_repwd_et, "field 'mResetPdw'", EditText.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_forget_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeTv = null;
    target.mPwdEt = null;
    target.mResetPdw = null;
    target.mSubmitTv = null;
  }
}
