/*
 * Binds the six annotated view fields of ContactPeopleDetailActivity to views found by id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root, so it needs the content view to be set already. findRequiredViewAsType fails
 * when an id is absent or its view has another type. The label strings only name the field in that
 * failure message.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.daldevel.zhongZhu.R;

public class ContactPeopleDetailActivity_ViewBinding implements Unbinder {
  private ContactPeopleDetailActivity target;

  public ContactPeopleDetailActivity_ViewBinding(ContactPeopleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactPeopleDetailActivity_ViewBinding(ContactPeopleDetailActivity target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_contact_head_iv, "field 'mHeadIv'", AvatarImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_contact_name_tv, "field 'mNameTv'", TextView.class);
    target.mBossTv = Utils.findRequiredViewAsType(source, R.id.ay_contact_boss_tv, "field 'mBossTv'", TextView.class);
    target.mManagerTv = Utils.findRequiredViewAsType(source, R.id.ay_contact_manager_tv, "field 'mManagerTv'", TextView.class);
    target.mEmtTv = Utils.findRequiredViewAsType(source, R.id.ay_contact_emt_tv, "field 'mEmtTv'", TextView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_contact_submit_tv, "field 'mSubmitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactPeopleDetailActivity target = this.target;
    // unbind works once: it nulls target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mBossTv = null;
    target.mManagerTv = null;
    target.mEmtTv = null;
    target.mSubmitTv = null;
  }
}
