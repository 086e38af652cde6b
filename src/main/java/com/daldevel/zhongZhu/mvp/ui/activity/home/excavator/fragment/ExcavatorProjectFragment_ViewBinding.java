/*
 * Binds the fragment's view fields to the views with matching ids in the given root, and clears
 * them again on unbind. The constructor must run after inflation and before the fragment touches
 * its views; unbind may run only once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ExcavatorProjectFragment_ViewBinding implements Unbinder {
  private ExcavatorProjectFragment target;

  @UiThread
  public ExcavatorProjectFragment_ViewBinding(ExcavatorProjectFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, with a
    // message naming the field, instead of leaving a null field.
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.ft_wa_name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ft_wa_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ft_wa_time_tv, "field 'mTimeTv'", TextView.class);
    target.mInTv = Utils.findRequiredViewAsType(source, R.id.ft_wa_in_tv, "field 'mInTv'", TextView.class);
    target.mInstallTv = Utils.findRequiredViewAsType(source, R.id.ft_wa_install_tv, "field 'mInstallTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.ft_wa_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mDurationLl = Utils.findRequiredViewAsType(source, R.id.ft_wa_duration_ll, "field 'mDurationLl'", LinearLayout.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_wa_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ft_wa_list_rv, "field 'mListLv'", RecyclerView.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ft_wa_search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mStickLy = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'mStickLy'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcavatorProjectFragment target = this.target;
    // A second unbind throws; clearing target first means this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the fragment keeps no references to the destroyed
    // views, and code that uses them afterwards sees null.
    target.mNameLl = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mInTv = null;
    target.mInstallTv = null;
    target.mDurationTv = null;
    target.mDurationLl = null;
    target.mRefreshRl = null;
    target.mListLv = null;
    target.mSearchLl = null;
    target.mStickLy = null;
  }
}
