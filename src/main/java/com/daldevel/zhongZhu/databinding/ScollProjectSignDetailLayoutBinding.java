/*
 * Declares the view fields and two bindable model fields for the project sign detail layout, and
 * offers static factories that inflate the layout or attach to an existing view. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on to the overloads
 * that take one. Those overloads hand the layout resource to ViewDataBinding. Setting the work
 * data or the project is left abstract for a subclass, and the getters here only return the stored
 * fields.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the concrete
 * binding built for the layout.
 */
public abstract class ScollProjectSignDetailLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so the references stay fixed for the
   * binding's life. The annotation marks each one as non-null.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView ayDetailConTv;

  @NonNull
  public final RelativeLayout ayDetailOneRl;

  @NonNull
  public final ImageView ayDetailScanIv;

  @NonNull
  public final TextView ayDetailStateTv;

  @NonNull
  public final LinearLayout ayDetailTLl;

  @NonNull
  public final ImageView aySetSwitchIv;

  @NonNull
  public final LinearLayoutCompat backLl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final RelativeLayout dateCl;

  @NonNull
  public final TextView dayWorkTv;

  @NonNull
  public final TextView detailRightTv;

  @NonNull
  public final TextView errorNumTv;

  @NonNull
  public final TextView fleetNumTv;

  @NonNull
  public final LinearLayoutCompat frontLl;

  @NonNull
  public final LinearLayoutCompat linAll;

  @NonNull
  public final LinearLayoutCompat midLl;

  @NonNull
  public final TextView myBillTv;

  @NonNull
  public final TextView myDumpTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nightWorkTv;

  @NonNull
  public final AppCompatImageView rightIv;

  @NonNull
  public final TextView scopeTv;

  @NonNull
  public final TextView signNumTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final TextView totalEarthDunTv;

  @NonNull
  public final TextView totalEarthworkTv;

  @NonNull
  public final TextView totalErrorNumTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView truckNumTv;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView wasteDumpTv;

  /**
   * Holds the work data for the layout and stays null until set. It is protected so a subclass
   * setter can write it.
   */
  @Bindable
  protected WorkOrderNumBean mWorkdata;

  /**
   * Holds the project for the layout and stays null until set.
   */
  @Bindable
  protected ProjectMainBean mPro;

  /**
   * The parameters arrive in the same order as the fields and are assigned one to one. Swapping
   * two parameters of the same type would still compile but would store the wrong view in a field.
   */
  protected ScollProjectSignDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, TextView ayDetailConTv,
      RelativeLayout ayDetailOneRl, ImageView ayDetailScanIv, TextView ayDetailStateTv,
      LinearLayout ayDetailTLl, ImageView aySetSwitchIv, LinearLayoutCompat backLl,
      ConstraintLayout cl1, RelativeLayout dateCl, TextView dayWorkTv, TextView detailRightTv,
      TextView errorNumTv, TextView fleetNumTv, LinearLayoutCompat frontLl,
      LinearLayoutCompat linAll, LinearLayoutCompat midLl, TextView myBillTv, TextView myDumpTv,
      TextView nameTv, TextView nightWorkTv, AppCompatImageView rightIv, TextView scopeTv,
      TextView signNumTv, AppCompatTextView timeTv, TextView totalEarthDunTv,
      TextView totalEarthworkTv, TextView totalErrorNumTv, TextView totalNumTv,
      TextView truckNumTv, TextView tv10, TextView tv11, TextView tv12, TextView tv13,
      TextView tv14, TextView tv15, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
      TextView tv7, TextView tv8, TextView tv9, View view1, View view2, View view4,
      TextView wasteDumpTv) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.ayDetailConTv = ayDetailConTv;
    this.ayDetailOneRl = ayDetailOneRl;
    this.ayDetailScanIv = ayDetailScanIv;
    this.ayDetailStateTv = ayDetailStateTv;
    this.ayDetailTLl = ayDetailTLl;
    this.aySetSwitchIv = aySetSwitchIv;
    this.backLl = backLl;
    this.cl1 = cl1;
    this.dateCl = dateCl;
    this.dayWorkTv = dayWorkTv;
    this.detailRightTv = detailRightTv;
    this.errorNumTv = errorNumTv;
    this.fleetNumTv = fleetNumTv;
    this.frontLl = frontLl;
    this.linAll = linAll;
    this.midLl = midLl;
    this.myBillTv = myBillTv;
    this.myDumpTv = myDumpTv;
    this.nameTv = nameTv;
    this.nightWorkTv = nightWorkTv;
    this.rightIv = rightIv;
    this.scopeTv = scopeTv;
    this.signNumTv = signNumTv;
    this.timeTv = timeTv;
    this.totalEarthDunTv = totalEarthDunTv;
    this.totalEarthworkTv = totalEarthworkTv;
    this.totalErrorNumTv = totalErrorNumTv;
    this.totalNumTv = totalNumTv;
    this.truckNumTv = truckNumTv;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
    this.wasteDumpTv = wasteDumpTv;
  }

  /**
   * Left to the subclass. getWorkdata returns whatever mWorkdata holds, so the setter and getter
   * agree only if the setter stores its value there.
   */
  public abstract void setWorkdata(@Nullable WorkOrderNumBean workdata);

  @Nullable
  public WorkOrderNumBean getWorkdata() {
    // Returns the stored reference itself, so changes made through it reach the same object the
    // layout reads.
    return mWorkdata;
  }

  public abstract void setPro(@Nullable ProjectMainBean pro);

  @Nullable
  public ProjectMainBean getPro() {
    return mPro;
  }

  @NonNull
  public static ScollProjectSignDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScollProjectSignDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates scoll_project_sign_detail_layout and returns its binding. The
    // component is typed Object, so any binding component or null passes through.
    return ViewDataBinding.<ScollProjectSignDetailLayoutBinding>inflateInternal(inflater, R.layout.scoll_project_sign_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScollProjectSignDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScollProjectSignDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScollProjectSignDetailLayoutBinding>inflateInternal(inflater, R.layout.scoll_project_sign_detail_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static ScollProjectSignDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScollProjectSignDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, and the cast narrows it to this layout's type.
    return (ScollProjectSignDetailLayoutBinding)bind(component, view, R.layout.scoll_project_sign_detail_layout);
  }
}
