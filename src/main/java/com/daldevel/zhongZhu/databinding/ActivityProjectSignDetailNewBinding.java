/*
 * Abstract binding for activity_project_sign_detail_new. It keeps final references to that
 * layout's views, including a close RelativeLayout and the refresh layout named srl, plus bindable
 * WorkOrderNumBean and ProjectMainBean variables. Its static inflate overloads pass this layout's
 * id to inflateInternal, and its bind overloads pass it to ViewDataBinding.bind. Storing a new
 * variable and scheduling the rebind is left to the abstract setters.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;

@SuppressWarnings("unchecked")
public abstract class ActivityProjectSignDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final RelativeLayout diaCarBodyRl;

  @NonNull
  public final RadioGroup diaCarChooseRg;

  @NonNull
  public final LinearLayout diaCarCodeLl;

  @NonNull
  public final TextView diaCarCodeTv;

  @NonNull
  public final LinearLayout diaCarDriverLl;

  @NonNull
  public final TextView diaCarFinishsTv;

  @NonNull
  public final QMUIRadiusImageView diaCarImgIv;

  @NonNull
  public final InputView diaCarInputView;

  @NonNull
  public final RecyclerView diaCarListLv;

  @NonNull
  public final LinearLayout diaCarLookLl;

  @NonNull
  public final RadioButton diaCarNoRb;

  @NonNull
  public final TextView diaCarNoTv;

  @NonNull
  public final TextView diaCarResetTv;

  @NonNull
  public final LinearLayout diaCarTipLl;

  @NonNull
  public final TextView diaCarUpdateTv;

  @NonNull
  public final RadioButton diaCarYesRb;

  @NonNull
  public final LinearLayout diaTop;

  /**
   * Exposed only as a View, so code that needs the included layout's inner views must look them up
   * itself.
   */
  @NonNull
  public final View include11;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Set only through the subclass setter; it stays null until setWorkdata is called, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected WorkOrderNumBean mWorkdata;

  /**
   * Set only through the subclass setter, and null until setPro is called.
   */
  @Bindable
  protected ProjectMainBean mPro;

  /**
   * Views are assigned strictly in argument order. Several arguments share a type (many TextViews
   * and LinearLayouts, two RadioButtons), so a reordered call still compiles but attaches views to
   * the wrong fields. _localFieldCount tells ViewDataBinding how many observable local fields to
   * track.
   */
  protected ActivityProjectSignDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abl, RelativeLayout closeRl,
      CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout ctl, RelativeLayout diaCarBodyRl,
      RadioGroup diaCarChooseRg, LinearLayout diaCarCodeLl, TextView diaCarCodeTv,
      LinearLayout diaCarDriverLl, TextView diaCarFinishsTv, QMUIRadiusImageView diaCarImgIv,
      InputView diaCarInputView, RecyclerView diaCarListLv, LinearLayout diaCarLookLl,
      RadioButton diaCarNoRb, TextView diaCarNoTv, TextView diaCarResetTv, LinearLayout diaCarTipLl,
      TextView diaCarUpdateTv, RadioButton diaCarYesRb, LinearLayout diaTop, View include11,
      SmartRefreshLayout srl, TabLayout tab, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.closeRl = closeRl;
    this.coordinatorLayout = coordinatorLayout;
    this.ctl = ctl;
    this.diaCarBodyRl = diaCarBodyRl;
    this.diaCarChooseRg = diaCarChooseRg;
    this.diaCarCodeLl = diaCarCodeLl;
    this.diaCarCodeTv = diaCarCodeTv;
    this.diaCarDriverLl = diaCarDriverLl;
    this.diaCarFinishsTv = diaCarFinishsTv;
    this.diaCarImgIv = diaCarImgIv;
    this.diaCarInputView = diaCarInputView;
    this.diaCarListLv = diaCarListLv;
    this.diaCarLookLl = diaCarLookLl;
    this.diaCarNoRb = diaCarNoRb;
    this.diaCarNoTv = diaCarNoTv;
    this.diaCarResetTv = diaCarResetTv;
    this.diaCarTipLl = diaCarTipLl;
    this.diaCarUpdateTv = diaCarUpdateTv;
    this.diaCarYesRb = diaCarYesRb;
    this.diaTop = diaTop;
    this.include11 = include11;
    this.srl = srl;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  /**
   * An implementation has to keep the value in mWorkdata for getWorkdata to return it.
   */
  public abstract void setWorkdata(@Nullable WorkOrderNumBean Workdata);

  @Nullable
  public WorkOrderNumBean getWorkdata() {
    return mWorkdata;
  }

  /**
   * An implementation has to keep the value in mPro for getPro to return it.
   */
  public abstract void setPro(@Nullable ProjectMainBean Pro);

  @Nullable
  public ProjectMainBean getPro() {
    return mPro;
  }

  @NonNull
  public static ActivityProjectSignDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProjectSignDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_project_sign_detail_new through inflateInternal, which returns
    // the binding for the new tree.
    return ViewDataBinding.<ActivityProjectSignDetailNewBinding>inflateInternal(inflater, R.layout.activity_project_sign_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectSignDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate instead.
   */
  @NonNull
  @Deprecated
  public static ActivityProjectSignDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityProjectSignDetailNewBinding>inflateInternal(inflater, R.layout.activity_project_sign_detail_new, null, false, component);
  }

  /**
   * Wraps an existing view using the default component; the view must have been inflated from this
   * layout.
   */
  public static ActivityProjectSignDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityProjectSignDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here ties the result to this layout, and it is cast to this binding
    // type.
    return (ActivityProjectSignDetailNewBinding)bind(component, view, R.layout.activity_project_sign_detail_new);
  }
}
