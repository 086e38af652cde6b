/*
 * Fills the activity's annotated view fields from its layout and clears them again. Each field is
 * looked up by resource id in a source view and cast to its declared type; unbind nulls every
 * field and detaches the target, so a second unbind throws.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ExcavatorStateActivity_ViewBinding implements Unbinder {
  private ExcavatorStateActivity target;

  public ExcavatorStateActivity_ViewBinding(ExcavatorStateActivity target) {
    // With no explicit source view, lookups run against the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExcavatorStateActivity_ViewBinding(ExcavatorStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when an id is missing or
    // the view has another type, so the layout must contain all fourteen ids.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_state_name_tv, "field 'mNameTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.ay_state_state_tv, "field 'mStateTv'", TextView.class);
    target.mContactTv = Utils.findRequiredViewAsType(source, R.id.ay_state_contact_tv, "field 'mContactTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_state_time_tv, "field 'mTimeTv'", TextView.class);
    target.mInTv = Utils.findRequiredViewAsType(source, R.id.ay_state_in_tv, "field 'mInTv'", TextView.class);
    target.mInstallTv = Utils.findRequiredViewAsType(source, R.id.ay_state_install_tv, "field 'mInstallTv'", TextView.class);
    target.mInstallLl = Utils.findRequiredViewAsType(source, R.id.ay_state_install_ll, "field 'mInstallLl'", LinearLayout.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.ay_state_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mWanTv = Utils.findRequiredViewAsType(source, R.id.ay_state_wan_tv, "field 'mWanTv'", TextView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_state_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_state_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ay_state_search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mDetailSH = Utils.findRequiredViewAsType(source, R.id.sticky_layout_detail, "field 'mDetailSH'", StickyHeaderLayout.class);
    target.mNewLl = Utils.findRequiredViewAsType(source, R.id.ay_state_water_ll, "field 'mNewLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExcavatorStateActivity target = this.target;
    // target becomes null on the first unbind, and that is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound view field is null, so activity code that touches these views must
    // not run after unbind.
    target.mNameTv = null;
    target.mStateTv = null;
    target.mContactTv = null;
    target.mTimeTv = null;
    target.mInTv = null;
    target.mInstallTv = null;
    target.mInstallLl = null;
    target.mDurationTv = null;
    target.mWanTv = null;
    target.mRefreshRl = null;
    target.mListLv = null;
    target.mSearchLl = null;
    target.mDetailSH = null;
    target.mNewLl = null;
  }
}
