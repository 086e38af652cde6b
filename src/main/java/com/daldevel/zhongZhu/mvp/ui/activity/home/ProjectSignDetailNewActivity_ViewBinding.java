/*
 * Binds the views of ProjectSignDetailNewActivity's layout to that activity's fields with
 * ButterKnife, and releases them on unbind. Every lookup starts from one root view, and each
 * result is cast to the field's declared widget type and stored directly on the activity. unbind
 * nulls the same set of fields and the stored target, so it can succeed only once per binding.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;

public class ProjectSignDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private ProjectSignDetailNewActivity target;

  /**
   * Falls back to the window's decor view, so the activity's content must already be inflated when
   * this constructor is called.
   */
  public ProjectSignDetailNewActivity_ViewBinding(ProjectSignDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSignDetailNewActivity_ViewBinding(ProjectSignDetailNewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in the message, if the
    // id is missing under source or the view has another class. Binding stops at the first
    // failure, and later fields stay unset.
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_state_tv, "field 'mStateTv'", TextView.class);
    target.mSwitchIv = Utils.findRequiredViewAsType(source, R.id.ay_set_switch_iv, "field 'mSwitchIv'", ImageView.class);
    target.mScanIv = Utils.findRequiredViewAsType(source, R.id.ay_detail_scan_iv, "field 'mScanIv'", ImageView.class);
    target.mConTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_con_tv, "field 'mConTv'", TextView.class);

    target.mBodyRl = Utils.findRequiredViewAsType(source, R.id.dia_car_body_rl, "field 'mBodyRl'", RelativeLayout.class);
    target.mCarIv = Utils.findRequiredViewAsType(source, R.id.dia_car_img_iv, "field 'mCarIv'", QMUIRadiusImageView.class);
    target.mLookLl = Utils.findRequiredViewAsType(source, R.id.dia_car_look_ll, "field 'mLookLl'", LinearLayout.class);
    target.mCarCodeTv = Utils.findRequiredViewAsType(source, R.id.dia_car_code_tv, "field 'mCarCodeTv'", TextView.class);
    target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.dia_car_update_tv, "field 'mUpdateTv'", TextView.class);
    target.mChangeLl = Utils.findRequiredViewAsType(source, R.id.dia_car_code_ll, "field 'mChangeLl'", LinearLayout.class);
    target.mChooseRg = Utils.findRequiredViewAsType(source, R.id.dia_car_choose_rg, "field 'mChooseRg'", RadioGroup.class);
    target.mYesRb = Utils.findRequiredViewAsType(source, R.id.dia_car_yes_rb, "field 'mYesRb'", RadioButton.class);
    target.mNoRb = Utils.findRequiredViewAsType(source, R.id.dia_car_no_rb, "field 'mNoRb'", RadioButton.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.dia_car_input_view, "field 'mInputView'", InputView.class);
    target.mResetTv = Utils.findRequiredViewAsType(source, R.id.dia_car_reset_tv, "field 'mResetTv'", TextView.class);
    // close_rl is the only id here outside the ay_detail_ and dia_car_ groups, and mCloseRl is
    // bound and cleared only in this binding.
    target.mCloseRl = Utils.findRequiredViewAsType(source, R.id.close_rl, "field 'mCloseRl'", RelativeLayout.class);
    target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.dia_car_finishs_tv, "field 'mFinishTv'", TextView.class);
    target.mDriverLl = Utils.findRequiredViewAsType(source, R.id.dia_car_driver_ll, "field 'mDriverLl'", LinearLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.dia_car_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.dia_car_no_tv, "field 'mNoTv'", TextView.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.dia_car_tip_ll, "field 'mTipLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below works on the
    // activity while this binding already counts as unbound.
    ProjectSignDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or its view stays referenced after unbind.
    target.mStateTv = null;
    target.mSwitchIv = null;
    target.mScanIv = null;
    target.mConTv = null;
    target.mBodyRl = null;
    target.mCarIv = null;
    target.mLookLl = null;
    target.mCarCodeTv = null;
    target.mUpdateTv = null;
    target.mChangeLl = null;
    target.mChooseRg = null;
    target.mYesRb = null;
    target.mNoRb = null;
    target.mInputView = null;
    target.mResetTv = null;
    target.mCloseRl = null;
    target.mFinishTv = null;
    target.mDriverLl = null;
    target.mListLv = null;
    target.mNoTv = null;
    target.mTipLl = null;
  }
}
