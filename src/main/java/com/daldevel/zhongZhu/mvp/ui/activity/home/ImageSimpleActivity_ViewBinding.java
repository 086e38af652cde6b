/*
 * Binds ImageSimpleActivity's pager field to the view with id iv_photo and clears it on unbind.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.weight.HackyViewPager;

public class ImageSimpleActivity_ViewBinding implements Unbinder {
  private ImageSimpleActivity target;

  public ImageSimpleActivity_ViewBinding(ImageSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSimpleActivity_ViewBinding(ImageSimpleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a HackyViewPager.
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'hackyViewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    ImageSimpleActivity target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPager = null;
  }
}
