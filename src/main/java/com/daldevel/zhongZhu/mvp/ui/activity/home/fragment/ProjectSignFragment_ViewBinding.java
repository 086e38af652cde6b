/*
 * Looks up the fragment's four annotated view fields by id in the given source view, casts them to
 * their declared types and assigns them. unbind later sets them all to null. The description
 * string names the field in the lookup's error when a view is missing or has the wrong type.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ProjectSignFragment_ViewBinding implements Unbinder {
  private ProjectSignFragment target;

  public ProjectSignFragment_ViewBinding(ProjectSignFragment target, View source) {
    this.target = target;

    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_project_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ft_project_list_rv, "field 'mListLv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ft_project_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ft_project_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectSignFragment target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRl = null;
    target.mListLv = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
