/*
 * Binds ten views of a ParameterItemActivity to its fields by id: eight RelativeLayout rows and
 * two TextViews. unbind sets each field back to null. Each lookup is required, so a missing id or
 * a view of the wrong type fails during binding rather than later, when a click handler or text
 * update reaches a null field.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class ParameterItemActivity_ViewBinding implements Unbinder {
  private ParameterItemActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public ParameterItemActivity_ViewBinding(ParameterItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParameterItemActivity_ViewBinding(ParameterItemActivity target, View source) {
    this.target = target;

    target.mNumRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_num_rl, "field 'mNumRl'", RelativeLayout.class);
    target.mTuRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_tu_rl, "field 'mTuRl'", RelativeLayout.class);
    target.mGroundRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_ground_rl, "field 'mGroundRl'", RelativeLayout.class);
    target.mTeamRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_team_rl, "field 'mTeamRl'", RelativeLayout.class);
    target.mAreaRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_area_rl, "field 'mAreaRl'", RelativeLayout.class);
    target.mSignRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_sign_rl, "field 'mSignRl'", RelativeLayout.class);
    target.mWorkRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_work_rl, "field 'mWorkRl'", RelativeLayout.class);
    target.mLianRl = Utils.findRequiredViewAsType(source, R.id.ay_parameter_lian_rl, "field 'mLianRl'", RelativeLayout.class);
    target.mCoupletTv = Utils.findRequiredViewAsType(source, R.id.ay_parameter_couplet_tv, "field 'mCoupletTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_parameter_time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterItemActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views of the old layout.
    target.mNumRl = null;
    target.mTuRl = null;
    target.mGroundRl = null;
    target.mTeamRl = null;
    target.mAreaRl = null;
    target.mSignRl = null;
    target.mWorkRl = null;
    target.mLianRl = null;
    target.mCoupletTv = null;
    target.mTimeTv = null;
  }
}
