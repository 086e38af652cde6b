/*
 * Binds HomeMenuActivity's list, its tap container and its status-bar placeholder by id, and
 * clears the three fields again on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class HomeMenuActivity_ViewBinding implements Unbinder {
  private HomeMenuActivity target;

  public HomeMenuActivity_ViewBinding(HomeMenuActivity target) {
    // When no source view is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMenuActivity_ViewBinding(HomeMenuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the fields are non-null after construction.
    target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_menu_list_lv, "field 'mListLv'", RecyclerView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.ay_menu_rl, "field 'mRl'", LinearLayout.class);
    target.vwTopBar = Utils.findRequiredView(source, R.id.ay_menu_bar_home, "field 'vwTopBar'");
  }

  @Override
  public void unbind() {
    HomeMenuActivity target = this.target;
    // unbind works only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListLv = null;
    target.mRl = null;
    target.vwTopBar = null;
  }
}
