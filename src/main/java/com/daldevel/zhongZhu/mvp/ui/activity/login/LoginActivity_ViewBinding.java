/*
 * Looks up the login screen's views by id and stores each in a field of the LoginActivity, then
 * can null those fields again. The views must already be in the hierarchy when the constructor
 * runs, because every lookup is required. unbind reverses the binding once, after which this
 * object no longer refers to the activity.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

/**
 * Binds LoginActivity's twenty-five view fields to activity_login and clears them again on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the binding as already undone.
   */
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window's view tree.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller pick the root view, so ids are searched only inside that view's subtree.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it. If the id is absent or the view has another
    // class, ButterKnife throws IllegalStateException naming the quoted field, and the fields set
    // by earlier lines stay assigned.
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.ay_login_agreement_tv, "field 'mAgreementTv'", TextView.class);
    target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.ay_login_phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.ay_login_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneIv = Utils.findRequiredViewAsType(source, R.id.ay_login_phone_iv, "field 'mPhoneIv'", ImageView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.ay_login_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeRl = Utils.findRequiredViewAsType(source, R.id.ay_login_code_rl, "field 'mCodeRl'", RelativeLayout.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_login_code_tv, "field 'mCodeTv'", TextView.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.ay_login_code_iv, "field 'mCodeIv'", ImageView.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.ay_login_product_tv, "field 'mProductTv'", TextView.class);
    target.mPwdLl = Utils.findRequiredViewAsType(source, R.id.ay_login_pwd_ll, "field 'mPwdLl'", LinearLayout.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.ay_login_pwd_et, "field 'mPwdEt'", EditText.class);
    target.mLookIv = Utils.findRequiredViewAsType(source, R.id.ay_login_look_iv, "field 'mLookIv'", ImageView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.ay_login_code_et, "field 'mCodeEt'", EditText.class);
    target.mCodeLl = Utils.findRequiredViewAsType(source, R.id.ay_login_code_ll, "field 'mCodeLl'", LinearLayout.class);
    target.mRememberCk = Utils.findRequiredViewAsType(source, R.id.ay_login_remember_ck, "field 'mRememberCk'", CheckBox.class);
    target.mForgetTv = Utils.findRequiredViewAsType(source, R.id.ay_login_forget_tv, "field 'mForgetTv'", TextView.class);
    // mSubmitTv is bound as a QMUIRoundButton, so the view at this id must be that class or a
    // subclass for the cast to succeed.
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_login_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
    target.mCodesTv = Utils.findRequiredViewAsType(source, R.id.ay_login_codes_tv, "field 'mCodesTv'", TextView.class);
    target.mAgreeCk = Utils.findRequiredViewAsType(source, R.id.ay_login_agree_ck, "field 'mAgreeCk'", CheckBox.class);
    target.mStatementTv = Utils.findRequiredViewAsType(source, R.id.ay_login_statement_tv, "field 'mStatementTv'", TextView.class);
    target.mPrivacyTv = Utils.findRequiredViewAsType(source, R.id.ay_login_privacy_tv, "field 'mPrivacyTv'", TextView.class);
    // The three clear-icon ids lack the ay_login_ prefix the others use. The lookup only needs
    // each id to exist under the source view.
    target.mPhoneClearIv = Utils.findRequiredViewAsType(source, R.id.ay_phone_clear_iv, "field 'mPhoneClearIv'", ImageView.class);
    target.mPassClearIv = Utils.findRequiredViewAsType(source, R.id.ay_pass_clear_iv, "field 'mPassClearIv'", ImageView.class);
    target.mCodeClearIv = Utils.findRequiredViewAsType(source, R.id.ay_code_clear_iv, "field 'mCodeClearIv'", ImageView.class);
    target.mRememberLl = Utils.findRequiredViewAsType(source, R.id.ay_login_remember_ll, "field 'mRememberLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the null check and the clearing act on the same
    // reference.
    LoginActivity target = this.target;
    // A second unbind finds target null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding itself stops holding the activity.
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity no longer keeps
    // those views alive. Code that touches these fields after unbind gets null.
    target.mAgreementTv = null;
    target.mPhoneRl = null;
    target.mPhoneTv = null;
    target.mPhoneIv = null;
    target.mPhoneEt = null;
    target.mCodeRl = null;
    target.mCodeTv = null;
    target.mCodeIv = null;
    target.mProductTv = null;
    target.mPwdLl = null;
    target.mPwdEt = null;
    target.mLookIv = null;
    target.mCodeEt = null;
    target.mCodeLl = null;
    target.mRememberCk = null;
    target.mForgetTv = null;
    target.mSubmitTv = null;
    target.mCodesTv = null;
    target.mAgreeCk = null;
    target.mStatementTv = null;
    target.mPrivacyTv = null;
    target.mPhoneClearIv = null;
    target.mPassClearIv = null;
    target.mCodeClearIv = null;
    target.mRememberLl = null;
  }
}
