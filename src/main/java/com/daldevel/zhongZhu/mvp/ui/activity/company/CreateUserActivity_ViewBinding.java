/*
 * Binds CreateUserActivity's name field, clear icon and submit button by id, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, and unbind throws if it
 * is called a second time.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.daldevel.zhongZhu.R;

public class CreateUserActivity_ViewBinding implements Unbinder {
  private CreateUserActivity target;

  public CreateUserActivity_ViewBinding(CreateUserActivity target) {
    // Delegates using the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateUserActivity_ViewBinding(CreateUserActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another class. The quoted name appears only in that
    // message.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_create_name_et, "field 'mNameEt'", EditText.class);
    target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_create_clear_iv, "field 'mClearIv'", ImageView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_create_submit_tv, "field 'mSubmitTv'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CreateUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mNameEt = null;
    target.mClearIv = null;
    target.mSubmitTv = null;
  }
}
