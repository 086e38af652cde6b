/*
 * Data Binding base class for the activity_excavator_clock_in layout. It holds final references to
 * the layout's id-bearing views and one bindable DefaultWorkBean named workdata, plus static
 * inflate and bind factories. The setter is abstract; ActivityExcavatorClockInBindingImpl
 * implements it and turns the bean into view state. Each factory that takes no component forwards
 * to its deprecated twin with DataBindingUtil's default component, and the twins call
 * inflateInternal or bind with the layout id.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;
import com.daldevel.zhongZhu.mvp.weight.NoScrollRecycler;

public abstract class ActivityExcavatorClockInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dayTv;

  @NonNull
  public final View include29;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final LinearLayoutCompat ll3;

  @NonNull
  public final AppCompatTextView nightTv;

  @NonNull
  public final NoScrollRecycler nsrv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatEditText stateTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final AppCompatTextView taiBanTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final AppCompatTextView trainNumTv;

  @NonNull
  public final AppCompatEditText workTv;

  /**
   * Written only through the subclass's setWorkdata; it stays null until that is called, so
   * getWorkdata can return null.
   */
  @Bindable
  protected DefaultWorkBean mWorkdata;

  /**
   * Only stores the view references it is given. _localFieldCount is the number of observable
   * fields the binding tracks, and the Impl passes 0.
   */
  protected ActivityExcavatorClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dayTv, View include29, LinearLayoutCompat ll1, LinearLayoutCompat ll2,
      LinearLayoutCompat ll3, AppCompatTextView nightTv, NoScrollRecycler nsrv, RecyclerView rv,
      AppCompatEditText stateTv, TextView submitTv, AppCompatTextView taiBanTv, TextView tipTv,
      AppCompatTextView trainNumTv, AppCompatEditText workTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.include29 = include29;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.nightTv = nightTv;
    this.nsrv = nsrv;
    this.rv = rv;
    this.stateTv = stateTv;
    this.submitTv = submitTv;
    this.taiBanTv = taiBanTv;
    this.tipTv = tipTv;
    this.trainNumTv = trainNumTv;
    this.workTv = workTv;
  }

  /**
   * The Impl stores the bean, marks it dirty and requests a rebind, so views update on the next
   * binding pass rather than at once.
   */
  public abstract void setWorkdata(@Nullable DefaultWorkBean workdata);

  @Nullable
  public DefaultWorkBean getWorkdata() {
    return mWorkdata;
  }

  @NonNull
  public static ActivityExcavatorClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing attachToRoot as true adds the inflated root to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcavatorClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, cast to this
    // type.
    return ViewDataBinding.<ActivityExcavatorClockInBinding>inflateInternal(inflater, R.layout.activity_excavator_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcavatorClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcavatorClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToRoot false, the inflated view has no parent; the caller must
    // add getRoot() to the hierarchy itself.
    return ViewDataBinding.<ActivityExcavatorClockInBinding>inflateInternal(inflater, R.layout.activity_excavator_clock_in, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated again.
   */
  public static ActivityExcavatorClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExcavatorClockInBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExcavatorClockInBinding)bind(component, view, R.layout.activity_excavator_clock_in);
  }
}
