/*
 * Holds references to every view with an id in one detail layout, plus the two data objects it
 * shows: a WorkOrderNumBean and a ProjectMainBean. The constructor receives the views and stores
 * each in a public final field, so code can reach them without looking them up. The two data
 * variables start null and change only through the two abstract setters. Because the class is
 * abstract, a binding is always created through its subclass.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;

/**
 * Base binding for scoll_project_detail_layout. It holds one field per view with an id, plus
 * the workdata and pro variables. A subclass implements the setters and writes the views.
 */
public abstract class ScollProjectDetailLayoutBinding extends ViewDataBinding {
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
  public final AppCompatImageView iv1;

  @NonNull
  public final RelativeLayout linAll;

  @NonNull
  public final AppCompatTextView locTv;

  @NonNull
  public final LinearLayoutCompat midLl;

  @NonNull
  public final TextView myBillTv;

  @NonNull
  public final TextView myDumpTv;

  @NonNull
  public final TextView nightWorkTv;

  @NonNull
  public final TextView proLeaderTv;

  @NonNull
  public final AppCompatImageView rightIv;

  @NonNull
  public final TextView signNumTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final TextView totalEarthworkTv;

  @NonNull
  public final TextView totalErrorNumTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView truckNumTv;

  @NonNull
  public final TextView tv1;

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
  public final TextView tv2;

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

  /**
   * view1 to view4 are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView wasteDumpTv;

  @NonNull
  public final TextView workerTv;

  @Bindable
  protected WorkOrderNumBean mWorkdata;

  /**
   * Backing field for the pro variable. It is null until setPro runs, and since that setter
   * accepts null it can be cleared again.
   */
  @Bindable
  protected ProjectMainBean mPro;

  /**
   * Views arrive in lexicographic order of their field names, so tv10 to tv14 come before tv2.
   * They are passed by position, so adding or renaming an id shifts every later argument, and the
   * subclass call must change to match.
   */
  protected ScollProjectDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat backLl, ConstraintLayout cl1, RelativeLayout dateCl,
      TextView dayWorkTv, TextView detailRightTv, TextView errorNumTv, TextView fleetNumTv,
      LinearLayoutCompat frontLl, AppCompatImageView iv1, RelativeLayout linAll,
      AppCompatTextView locTv, LinearLayoutCompat midLl, TextView myBillTv, TextView myDumpTv,
      TextView nightWorkTv, TextView proLeaderTv, AppCompatImageView rightIv, TextView signNumTv,
      AppCompatTextView timeTv, TextView totalEarthworkTv, TextView totalErrorNumTv,
      TextView totalNumTv, TextView truckNumTv, TextView tv1, TextView tv10, TextView tv11,
      TextView tv12, TextView tv13, TextView tv14, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9, View view1, View view2,
      View view3, View view4, TextView wasteDumpTv, TextView workerTv) {
    // Passes the binding component, the root view and the count of local observable fields up to
    // ViewDataBinding before any field is assigned, as a Java constructor requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLl = backLl;
    this.cl1 = cl1;
    this.dateCl = dateCl;
    this.dayWorkTv = dayWorkTv;
    this.detailRightTv = detailRightTv;
    this.errorNumTv = errorNumTv;
    this.fleetNumTv = fleetNumTv;
    this.frontLl = frontLl;
    this.iv1 = iv1;
    this.linAll = linAll;
    this.locTv = locTv;
    this.midLl = midLl;
    this.myBillTv = myBillTv;
    this.myDumpTv = myDumpTv;
    this.nightWorkTv = nightWorkTv;
    this.proLeaderTv = proLeaderTv;
    this.rightIv = rightIv;
    this.signNumTv = signNumTv;
    this.timeTv = timeTv;
    this.totalEarthworkTv = totalEarthworkTv;
    this.totalErrorNumTv = totalErrorNumTv;
    this.totalNumTv = totalNumTv;
    this.truckNumTv = truckNumTv;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.wasteDumpTv = wasteDumpTv;
    this.workerTv = workerTv;
  }

  /**
   * Abstract: storing into mWorkdata and refreshing the views is left to the subclass, and null is
   * an allowed argument.
   */
  public abstract void setWorkdata(@Nullable WorkOrderNumBean workdata);

  /**
   * Same contract as setWorkdata, but for mPro and a ProjectMainBean.
   */
  public abstract void setPro(@Nullable ProjectMainBean pro);
}
