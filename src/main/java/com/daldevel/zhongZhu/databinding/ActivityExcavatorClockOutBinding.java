/*
 * Data Binding base class for the activity_excavator_clock_out layout. It holds seven view
 * references and one bindable DefaultWorkBean named workdata, and offers the same inflate and bind
 * factories as the clock-in binding. Each factory that takes no component forwards to its
 * deprecated twin with DataBindingUtil's default component, and the twins pass
 * R.layout.activity_excavator_clock_out to inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;
import com.daldevel.zhongZhu.mvp.weight.NoScrollRecycler;

public abstract class ActivityExcavatorClockOutBinding extends ViewDataBinding {
  @NonNull
  public final View include29;

  @NonNull
  public final AppCompatTextView loadOrderCount;

  @NonNull
  public final NoScrollRecycler nsrv;

  @NonNull
  public final AppCompatEditText stateTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final AppCompatEditText workTv;

  @NonNull
  public final AppCompatTextView workingHoursTv;

  /**
   * Set only through a subclass's setWorkdata; it stays null until then, so getWorkdata can return
   * null.
   */
  @Bindable
  protected DefaultWorkBean mWorkdata;

  /**
   * Only stores the views; the generated subclass supplies them and the local field count.
   */
  protected ActivityExcavatorClockOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View include29, AppCompatTextView loadOrderCount,
      NoScrollRecycler nsrv, AppCompatEditText stateTv, TextView submitTv, AppCompatEditText workTv,
      AppCompatTextView workingHoursTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include29 = include29;
    this.loadOrderCount = loadOrderCount;
    this.nsrv = nsrv;
    this.stateTv = stateTv;
    this.submitTv = submitTv;
    this.workTv = workTv;
    this.workingHoursTv = workingHoursTv;
  }

  /**
   * Abstract; the generated implementation decides how the bean reaches the views.
   */
  public abstract void setWorkdata(@Nullable DefaultWorkBean workdata);

  @Nullable
  public DefaultWorkBean getWorkdata() {
    return mWorkdata;
  }

  @NonNull
  public static ActivityExcavatorClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcavatorClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding generated for it, cast to
    // this type.
    return ViewDataBinding.<ActivityExcavatorClockOutBinding>inflateInternal(inflater, R.layout.activity_excavator_clock_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcavatorClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcavatorClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false leave the view detached; the caller adds getRoot()
    // itself.
    return ViewDataBinding.<ActivityExcavatorClockOutBinding>inflateInternal(inflater, R.layout.activity_excavator_clock_out, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated again.
   */
  public static ActivityExcavatorClockOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExcavatorClockOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityExcavatorClockOutBinding)bind(component, view, R.layout.activity_excavator_clock_out);
  }
}
