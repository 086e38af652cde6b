/*
 * Exposes the views of the activity_excavator_work_detail layout as final fields, plus one
 * bindable ExcavatorHomeBean, and offers the static entry points that yield a concrete binding for
 * that layout. Each overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). The inflate twins call ViewDataBinding.inflateInternal
 * with the layout id, and bind hands an already inflated view to ViewDataBinding.bind. The bean
 * setter is abstract, so the subclass decides how storing it marks state dirty and schedules a
 * rebind. The getter only reads the protected field.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean;

public abstract class ActivityExcavatorWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final LinearLayoutCompat cameraLl;

  @NonNull
  public final CheckBox checkIve;

  @NonNull
  public final RelativeLayout dateCl;

  @NonNull
  public final AppCompatTextView errorNumTv;

  @NonNull
  public final LinearLayoutCompat frontLl;

  @NonNull
  public final View include40;

  @NonNull
  public final TextView myBillTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final AppCompatTextView picTv;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView totalErrorNumTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatTextView workOffTv;

  @NonNull
  public final ConstraintLayout workTimeCl;

  @NonNull
  public final AppCompatTextView workTimeTv;

  @Bindable
  protected ExcavatorHomeBean mHomedata;

  /**
   * Receives views already cast from the array the subclass maps out of the inflated tree, and
   * keeps each reference as is; _localFieldCount is the number of observable fields the subclass
   * watches, which it passes as 0.
   */
  protected ActivityExcavatorWorkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abl, LinearLayoutCompat cameraLl, CheckBox checkIve,
      RelativeLayout dateCl, AppCompatTextView errorNumTv, LinearLayoutCompat frontLl,
      View include40, TextView myBillTv, AppCompatTextView nameTv, AppCompatImageView picIv,
      AppCompatTextView picTv, RelativeLayout rl1, RelativeLayout rl2, RecyclerView rv,
      SmartRefreshLayout srl, StickyHeaderLayout stickyLayout, AppCompatTextView timeTv,
      CollapsingToolbarLayout toolbarLayout, TextView totalErrorNumTv, TextView totalNumTv,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, View view1, View view2,
      AppCompatTextView workOffTv, ConstraintLayout workTimeCl, AppCompatTextView workTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.cameraLl = cameraLl;
    this.checkIve = checkIve;
    this.dateCl = dateCl;
    this.errorNumTv = errorNumTv;
    this.frontLl = frontLl;
    this.include40 = include40;
    this.myBillTv = myBillTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.picTv = picTv;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rv = rv;
    this.srl = srl;
    this.stickyLayout = stickyLayout;
    this.timeTv = timeTv;
    this.toolbarLayout = toolbarLayout;
    this.totalErrorNumTv = totalErrorNumTv;
    this.totalNumTv = totalNumTv;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.view1 = view1;
    this.view2 = view2;
    this.workOffTv = workOffTv;
    this.workTimeCl = workTimeCl;
    this.workTimeTv = workTimeTv;
  }

  /**
   * Implemented by the subclass, which stores the bean, flags it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setHomedata(@Nullable ExcavatorHomeBean excavatorHomeBean);

  /**
   * Returns null until a bean has been set.
   */
  @Nullable
  public ExcavatorHomeBean getHomedata() {
    return mHomedata;
  }

  @NonNull
  public static ActivityExcavatorWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExcavatorWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and returns the binding tied to it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityExcavatorWorkDetailBinding>inflateInternal(inflater, R.layout.activity_excavator_work_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcavatorWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which the twin below expresses as a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExcavatorWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExcavatorWorkDetailBinding>inflateInternal(inflater, R.layout.activity_excavator_work_detail, null, false, component);
  }

  public static ActivityExcavatorWorkDetailBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExcavatorWorkDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library can pick the matching binding class for the view; the
    // result is cast to this type.
    return (ActivityExcavatorWorkDetailBinding)bind(component, view, R.layout.activity_excavator_work_detail);
  }
}
