/*
 * A ButterKnife binding that fills the project screen page's list, reset and confirm view fields
 * from the layout by id, and nulls them again on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class ProjectScreenActivity_ViewBinding implements Unbinder {
  private ProjectScreenActivity target;

  @UiThread
  public ProjectScreenActivity_ViewBinding(ProjectScreenActivity target) {
    // With no view given, the lookup runs over the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectScreenActivity_ViewBinding(ProjectScreenActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. The quoted field name appears in the error if
    // the view is missing or has the wrong type.
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_screen_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mResetTv = Utils.findRequiredViewAsType(source, R.id.ay_screen_reset_tv, "field 'mResetTv'", TextView.class);
    target.mCaseTv = Utils.findRequiredViewAsType(source, R.id.ay_screen_case_tv, "field 'mCaseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectScreenActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mResetTv = null;
    target.mCaseTv = null;
  }
}
