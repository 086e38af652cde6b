/*
 * Declares the views of the activity_project_detail_new layout that app code reaches by id, and
 * two bindable variables, a WorkOrderNumBean and a ProjectMainBean, each with an abstract setter
 * and a plain getter. The inflate and bind overloads follow one path: those without a component
 * pass DataBindingUtil.getDefaultComponent() to their twins, which inflate or bind
 * R.layout.activity_project_detail_new through ViewDataBinding. The subclass holds the rest,
 * including the included layout that receives both variables.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;

public abstract class ActivityProjectDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final View include11;

  @NonNull
  public final SmartRefreshLayout ssrl;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Set by the implementation's setWorkdata, which announces changes with property id 3.
   */
  @Bindable
  protected WorkOrderNumBean mWorkdata;

  /**
   * Set by setPro, which announces changes with property id 2.
   */
  @Bindable
  protected ProjectMainBean mPro;

  /**
   * Views arrive cast from the mapped array and are kept unchanged; ctl is also the container that
   * hosts the included detail layout.
   */
  protected ActivityProjectDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abl, CoordinatorLayout coordinatorLayout,
      CollapsingToolbarLayout ctl, View include11,
      SmartRefreshLayout ssrl, TabLayout tab, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.coordinatorLayout = coordinatorLayout;
    this.ctl = ctl;
    this.include11 = include11;
    this.ssrl = ssrl;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  /**
   * The implementation stores the bean and forwards it to the included binding on the next pass;
   * null is accepted.
   */
  public abstract void setWorkdata(@Nullable WorkOrderNumBean workdata);

  @Nullable
  public WorkOrderNumBean getWorkdata() {
    return mWorkdata;
  }

  public abstract void setPro(@Nullable ProjectMainBean pro);

  @Nullable
  public ProjectMainBean getPro() {
    return mPro;
  }

  @NonNull
  public static ActivityProjectDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectDetailNewBinding>inflateInternal(inflater, R.layout.activity_project_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectDetailNewBinding>inflateInternal(inflater, R.layout.activity_project_detail_new, null, false, component);
  }

  public static ActivityProjectDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProjectDetailNewBinding)bind(component, view, R.layout.activity_project_detail_new);
  }
}
