/*
 * Binds ExcavatorManagerActivity's four annotated view fields to views in its layout, and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one looks up each id under the given root, and findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind may only be called once, because it drops the
 * target and nulls the fields, and a second call throws.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;
import com.tmall.ultraviewpager.UltraViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExcavatorManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null afterwards marks the binding as already
   * released.
   */
  private ExcavatorManagerActivity target;

  @UiThread
  public ExcavatorManagerActivity_ViewBinding(ExcavatorManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcavatorManagerActivity_ViewBinding(ExcavatorManagerActivity target, View source) {
    this.target = target;

    target.miCenterTab = Utils.findRequiredViewAsType(source, R.id.ay_excavator_center_tab, "field 'miCenterTab'", MagicIndicator.class);
    target.uvHomePanel = Utils.findRequiredViewAsType(source, R.id.ay_excavator_home_panel, "field 'uvHomePanel'", UltraViewPager.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_excavator_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mNoneRl = Utils.findRequiredViewAsType(source, R.id.ay_excavator_none_rl, "field 'mNoneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcavatorManagerActivity target = this.target;
    // This check is what makes a repeated unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miCenterTab = null;
    target.uvHomePanel = null;
    target.mContentLl = null;
    target.mNoneRl = null;
  }
}
