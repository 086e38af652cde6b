/*
 * Binds ProjectActivity's two @BindView fields to views in its window: the one-argument
 * constructor searches from the window's decor view, the two-argument one looks up each id and
 * casts it, and unbind clears the fields again.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;
import com.tmall.ultraviewpager.UltraViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.ay_sign_center_tab, "field 'miCenterTab'", MagicIndicator.class);
    target.uvHomePanel = Utils.findRequiredViewAsType(source, R.id.ay_sign_home_panel, "field 'uvHomePanel'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miCenterTab = null;
    target.uvHomePanel = null;
  }
}
