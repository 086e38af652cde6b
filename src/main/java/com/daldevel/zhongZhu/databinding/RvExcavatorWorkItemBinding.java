/*
 * Typed holder for one excavator work list item that exposes two image views, a name label, a
 * state label and the root RelativeLayout. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the rv_excavator_work_item layout id. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * Object-taking versions.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public abstract class RvExcavatorWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView defaultIv;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * Despite the name, rootLl is typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLl;

  @NonNull
  public final TextView stateTv;

  /**
   * Views must be passed in this alphabetical order, which the subclass's casts have to follow.
   */
  protected RvExcavatorWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView defaultIv, AppCompatImageView iv1, AppCompatTextView nameTv,
      RelativeLayout rootLl, TextView stateTv) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultIv = defaultIv;
    this.iv1 = iv1;
    this.nameTv = nameTv;
    this.rootLl = rootLl;
    // All five views are final and are set only here.
    this.stateTv = stateTv;
  }

  @NonNull
  public static RvExcavatorWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // For list items this is normally called with the parent list and attachToRoot false, so the
    // parent's layout parameters apply without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static RvExcavatorWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item view is added to root immediately.
    return ViewDataBinding.<RvExcavatorWorkItemBinding>inflateInternal(inflater, R.layout.rv_excavator_work_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvExcavatorWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static RvExcavatorWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the item is returned unattached.
    return ViewDataBinding.<RvExcavatorWorkItemBinding>inflateInternal(inflater, R.layout.rv_excavator_work_item, null, false, component);
  }

  public static RvExcavatorWorkItemBinding bind(@NonNull View view) {
    // Binds an existing item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @Deprecated
  public static RvExcavatorWorkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_excavator_work_item.
    return (RvExcavatorWorkItemBinding)bind(component, view, R.layout.rv_excavator_work_item);
  }
}
