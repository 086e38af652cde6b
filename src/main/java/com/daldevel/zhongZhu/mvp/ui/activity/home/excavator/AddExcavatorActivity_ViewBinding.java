/*
 * Links the activity's annotated view fields to views in its layout and later unlinks them. Each
 * lookup finds the view by id under a root view and casts it to the field's type, and it fails at
 * once if the view is missing or of another class. unbind sets every field and the stored target
 * to null, so the view references are released together.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;

public class AddExcavatorActivity_ViewBinding implements Unbinder {
  private AddExcavatorActivity target;

  @UiThread
  public AddExcavatorActivity_ViewBinding(AddExcavatorActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExcavatorActivity_ViewBinding(AddExcavatorActivity target, View source) {
    this.target = target;

    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.ay_change_num_et, "field 'mNumEt'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.ay_change_rg_rg, "field 'mRg'", RadioGroup.class);
    target.mYesRb = Utils.findRequiredViewAsType(source, R.id.ay_change_yes_rb, "field 'mYesRb'", RadioButton.class);
    target.mNoRb = Utils.findRequiredViewAsType(source, R.id.ay_change_no_rb, "field 'mNoRb'", RadioButton.class);
    target.mTypeEt = Utils.findRequiredViewAsType(source, R.id.ay_change_type_et, "field 'mTypeEt'", EditText.class);
    target.mRjEt = Utils.findRequiredViewAsType(source, R.id.ay_change_rj_et, "field 'mRjEt'", EditText.class);
    target.mOilEt = Utils.findRequiredViewAsType(source, R.id.ay_change_oil_et, "field 'mOilEt'", EditText.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.ay_change_add_iv, "field 'mAddIv'", ImageView.class);
    target.mImgRl = Utils.findRequiredViewAsType(source, R.id.ay_change_img_ll, "field 'mImgRl'", RelativeLayout.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ay_change_img_iv, "field 'mImgIv'", QMUIRadiusImageView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_change_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_change_submit_tv, "field 'mSubmitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExcavatorActivity target = this.target;
    // Clearing twice is rejected: the first call sets target to null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set here is one that the constructor filled, so none of the activity's views stay
    // referenced after unbinding.
    target.mNumEt = null;
    target.mRg = null;
    target.mYesRb = null;
    target.mNoRb = null;
    target.mTypeEt = null;
    target.mRjEt = null;
    target.mOilEt = null;
    target.mAddIv = null;
    target.mImgRl = null;
    target.mImgIv = null;
    target.mClearIv = null;
    target.mSubmitTv = null;
  }
}
