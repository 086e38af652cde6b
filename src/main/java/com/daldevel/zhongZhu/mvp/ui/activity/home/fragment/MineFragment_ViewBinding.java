/*
 * Connects MineFragment's bound fields to views in an inflated layout. The constructor looks up
 * each id in source and assigns the matching field, and unbind clears them all and allows only one
 * call.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.daldevel.zhongZhu.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, using the quoted field description
    // in the message. The AsType variant also fails if the view is not of the given class.
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar_mine, "field 'vwTopBar'");
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ft_mine_img_iv, "field 'mImgIv'", AvatarImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ft_mine_name_tv, "field 'mNameTv'", TextView.class);
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.ft_mine_type_iv, "field 'mTypeIv'", ImageView.class);
    target.mManageLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_manage_ll, "field 'mManageLl'", LinearLayout.class);
    target.mManageTv = Utils.findRequiredViewAsType(source, R.id.ft_mine_manage_tv, "field 'mManageTv'", TextView.class);
    target.mProjectLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_project_ll, "field 'mProjectLl'", LinearLayout.class);
    target.mMoneyLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_money_ll, "field 'mMoneyLl'", LinearLayout.class);
    target.mSafeLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_safe_ll, "field 'mSafeLl'", LinearLayout.class);
    target.mSJLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_sj_ll, "field 'mSJLl'", LinearLayout.class);
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.ft_mine_user_rl, "field 'mUserRl'", RelativeLayout.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ft_mine_code_tv, "field 'mCodeTv'", TextView.class);
    target.mExcavatorLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_excavator_ll, "field 'mExcavatorLl'", LinearLayout.class);
    target.mExcavatorTv = Utils.findRequiredViewAsType(source, R.id.ft_mine_excavator_tv, "field 'mExcavatorTv'", TextView.class);
    target.mBasicsLl = Utils.findRequiredViewAsType(source, R.id.ft_mine_basics_ll, "field 'mBasicsLl'", LinearLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.ft_mine_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment stops referencing the old view hierarchy. Any
    // later access to these fields in MineFragment, before a new binding, finds null.
    target.vwTopBar = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mTypeIv = null;
    target.mManageLl = null;
    target.mManageTv = null;
    target.mProjectLl = null;
    target.mMoneyLl = null;
    target.mSafeLl = null;
    target.mSJLl = null;
    target.mUserRl = null;
    target.mCodeTv = null;
    target.mExcavatorLl = null;
    target.mExcavatorTv = null;
    target.mBasicsLl = null;
    target.mLine = null;
  }
}
