/*
 * Binds the twelve view fields of ExcavatorFragment to their ids under a given root view and
 * clears them again. The constructor looks up each id and casts it into the fragment's field.
 * unbind sets all twelve fields to null, and after that the fragment must not use them until it is
 * bound again.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ExcavatorFragment_ViewBinding implements Unbinder {
  private ExcavatorFragment target;

  /**
   * Only the root-view constructor exists here, so the caller must pass the inflated layout the
   * ids live under.
   */
  @UiThread
  public ExcavatorFragment_ViewBinding(ExcavatorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view has another
    // class, and the quoted text names the field in that error.
    target.mFreedomLl = Utils.findRequiredViewAsType(source, R.id.ft_excavator_freedom_ll, "field 'mFreedomLl'", LinearLayout.class);
    target.mFreedomTv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_freedom_tv, "field 'mFreedomTv'", TextView.class);
    target.mOutLl = Utils.findRequiredViewAsType(source, R.id.ft_excavator_out_ll, "field 'mOutLl'", LinearLayout.class);
    target.mOutTv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_out_tv, "field 'mOutTv'", TextView.class);
    target.mWorkLl = Utils.findRequiredViewAsType(source, R.id.ft_excavator_work_ll, "field 'mWorkLl'", LinearLayout.class);
    target.mWorkTv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_work_tv, "field 'mWorkTv'", TextView.class);
    target.mCloseLl = Utils.findRequiredViewAsType(source, R.id.ft_excavator_close_ll, "field 'mCloseLl'", LinearLayout.class);
    target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_close_tv, "field 'mCloseTv'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ft_excavator_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ft_excavator_list_rv, "field 'mListLv'", RecyclerView.class);
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_excavator_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcavatorFragment target = this.target;
    // Bindings can be cleared only once. The first unbind sets target to null, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views, so they are not held
    // after unbinding.
    target.mFreedomLl = null;
    target.mFreedomTv = null;
    target.mOutLl = null;
    target.mOutTv = null;
    target.mWorkLl = null;
    target.mWorkTv = null;
    target.mCloseLl = null;
    target.mCloseTv = null;
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mListLv = null;
    target.mRefreshRl = null;
  }
}
