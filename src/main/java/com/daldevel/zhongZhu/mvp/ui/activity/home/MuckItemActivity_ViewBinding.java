/*
 * Finds the RecyclerView for mListLv by id, either in the activity's decor view or in a given
 * root, and assigns it; unbind clears it again. The lookup is required, so a missing id fails
 * while binding. A second unbind throws because the first one sets the target to null.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class MuckItemActivity_ViewBinding implements Unbinder {
  private MuckItemActivity target;

  public MuckItemActivity_ViewBinding(MuckItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuckItemActivity_ViewBinding(MuckItemActivity target, View source) {
    this.target = target;

    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_param_list_lv, "field 'mListLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MuckItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
  }
}
