/*
 * Wires the views of a ManageFragment's layout into its fields and later clears them. The
 * constructor looks up nine views by id under the given root and stores each in the target's
 * field. unbind drops the target and nulls the same nine fields, and may run only once per
 * binding.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  @UiThread
  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent under source or
    // the view has another type.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ft_manage_img_iv, "field 'mImgIv'", AvatarImageView.class);
    // This one is kept as a plain View, so any view type under this id is accepted.
    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar_home, "field 'vwTopBar'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ft_manage_name_tv, "field 'mNameTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.ft_manage_company_tv, "field 'mCompanyTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ft_manage_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mMesIv = Utils.findRequiredViewAsType(source, R.id.ft_manage_mes_iv, "field 'mMesIv'", ImageView.class);
    target.mMesLl = Utils.findRequiredViewAsType(source, R.id.ft_manage_mes_ll, "field 'mMesLl'", RelativeLayout.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_manage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.ft_manage_count_tv, "field 'mCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to a view tree that is being torn
    // down.
    target.mImgIv = null;
    target.vwTopBar = null;
    target.mNameTv = null;
    target.mCompanyTv = null;
    target.mListRv = null;
    target.mMesIv = null;
    target.mMesLl = null;
    target.mRefreshRl = null;
    target.mCountTv = null;
  }
}
