/*
 * ButterKnife binding for ContactPeopleFragment. The constructor looks up five views by id under
 * source and stores them in the fragment's fields. The findRequired calls throw if a view is
 * missing or has the wrong type, and the error names the field. unbind nulls those fields and the
 * stored target so the fragment stops holding the views.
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

public class ContactPeopleFragment_ViewBinding implements Unbinder {
  private ContactPeopleFragment target;

  public ContactPeopleFragment_ViewBinding(ContactPeopleFragment target, View source) {
    this.target = target;

    target.vwTopBar = Utils.findRequiredView(source, R.id.vw_top_bar_contact, "field 'vwTopBar'");
    target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ft_contact_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ft_contact_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ft_contact_search_et, "field 'mSearchEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ft_contact_clear_iv, "field 'mClearIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactPeopleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above instead
    // of touching the fragment.
    this.target = null;

    target.vwTopBar = null;
    target.mRefreshRl = null;
    target.mListRv = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
