/*
 * Binds the five view fields of StageCrewActivity to their layout ids and clears them again. A
 * constructor looks up each id under a root view and casts it into the activity's field, and
 * unbind sets those fields back to null once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class StageCrewActivity_ViewBinding implements Unbinder {
  private StageCrewActivity target;

  @UiThread
  public StageCrewActivity_ViewBinding(StageCrewActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageCrewActivity_ViewBinding(StageCrewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, and the
    // quoted text names the field in that error.
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.ay_stage_time_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_stage_time_tv, "field 'mTimeTv'", TextView.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_stage_list_rv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_stage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.ay_stage_total_tv, "field 'mTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StageCrewActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLl = null;
    target.mTimeTv = null;
    target.mListLv = null;
    target.mRefreshRl = null;
    target.mTotalTv = null;
  }
}
