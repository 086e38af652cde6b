/*
 * Connects the six view fields of ProjectAllActivity to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor looks up each id under that root, checking its type. unbind sets every field to null
 * and can run only once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ProjectAllActivity_ViewBinding implements Unbinder {
  private ProjectAllActivity target;

  @UiThread
  public ProjectAllActivity_ViewBinding(ProjectAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAllActivity_ViewBinding(ProjectAllActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here inside findRequiredViewAsType, with the
    // field name in the message.
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_project_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_project_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_project_search_et, "field 'mSearchEt'", EditText.class);
    target.mTotalLl = Utils.findRequiredViewAsType(source, R.id.ay_project_total_ll, "field 'mTotalLl'", LinearLayout.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.ay_project_total_tv, "field 'mTotalTv'", TextView.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_project_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAllActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSearchEt = null;
    target.mTotalLl = null;
    target.mTotalTv = null;
    target.mClearIv = null;
  }
}
