/*
 * Typed holder for the fleet fragment layout that exposes its RecyclerView as rv and its
 * SmartRefreshLayout as srl. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_fleet layout id. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the Object-taking versions.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public abstract class FragmentFleetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  protected FragmentFleetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    // The local field count is passed up to the base class, which sizes its observer list from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    // Both view references are final and are set only here.
    this.srl = srl;
  }

  @NonNull
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFleetBinding>inflateInternal(inflater, R.layout.fragment_fleet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and the caller must add it.
    return ViewDataBinding.<FragmentFleetBinding>inflateInternal(inflater, R.layout.fragment_fleet, null, false, component);
  }

  public static FragmentFleetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @Deprecated
  public static FragmentFleetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_fleet.
    return (FragmentFleetBinding)bind(component, view, R.layout.fragment_fleet);
  }
}
