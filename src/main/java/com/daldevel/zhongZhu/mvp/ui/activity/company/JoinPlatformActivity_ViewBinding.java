/*
 * Binds JoinPlatformActivity's three option layouts (create, join and user) by id, and nulls them
 * on unbind. The one-argument constructor searches the window's decor view, and a repeated unbind
 * throws.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class JoinPlatformActivity_ViewBinding implements Unbinder {
  private JoinPlatformActivity target;

  public JoinPlatformActivity_ViewBinding(JoinPlatformActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinPlatformActivity_ViewBinding(JoinPlatformActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RelativeLayout. The quoted name is used
    // only in the message.
    target.mCreateRl = Utils.findRequiredViewAsType(source, R.id.ay_join_create_rl, "field 'mCreateRl'", RelativeLayout.class);
    target.mJoinRl = Utils.findRequiredViewAsType(source, R.id.ay_join_join_rl, "field 'mJoinRl'", RelativeLayout.class);
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.ay_join_user_rl, "field 'mUserRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JoinPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns a second unbind into an exception.
    this.target = null;

    target.mCreateRl = null;
    target.mJoinRl = null;
    target.mUserRl = null;
  }
}
