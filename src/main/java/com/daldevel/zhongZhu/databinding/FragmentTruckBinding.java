/*
 * Typed holder for the truck fragment layout that exposes twelve views: a header, a refresh layout
 * with a list, an empty-state layout, and the day-count, car-count and bill-count labels with
 * their containers. The constructor receives each view from a subclass and stores it in a final
 * field. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the fragment_truck layout id. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.weight.RecyclerViewHeader;

public abstract class FragmentTruckBinding extends ViewDataBinding {
  @NonNull
  public final TextView billCountNameTv;

  @NonNull
  public final TextView carNumNameTv;

  @NonNull
  public final LinearLayoutCompat dayNumNameLl;

  @NonNull
  public final TextView dayNumNameTv;

  @NonNull
  public final TextView dayNumTv;

  /**
   * The header is a RecyclerViewHeader from the project's own widget package, not a standard
   * platform view.
   */
  @NonNull
  public final RecyclerViewHeader header;

  @NonNull
  public final LinearLayoutCompat midLl;

  @NonNull
  public final LinearLayout noneLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView totalBillCountTv;

  @NonNull
  public final TextView totalCarNumTv;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass the views in
   * exactly this order.
   */
  protected FragmentTruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billCountNameTv, TextView carNumNameTv, LinearLayoutCompat dayNumNameLl,
      TextView dayNumNameTv, TextView dayNumTv, RecyclerViewHeader header,
      LinearLayoutCompat midLl, LinearLayout noneLl, RecyclerView rv, SmartRefreshLayout srl,
      TextView totalBillCountTv, TextView totalCarNumTv) {
    // The local field count sets how many observable fields the base class can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.billCountNameTv = billCountNameTv;
    this.carNumNameTv = carNumNameTv;
    this.dayNumNameLl = dayNumNameLl;
    this.dayNumNameTv = dayNumNameTv;
    this.dayNumTv = dayNumTv;
    this.header = header;
    this.midLl = midLl;
    this.noneLl = noneLl;
    this.rv = rv;
    this.srl = srl;
    this.totalBillCountTv = totalBillCountTv;
    // Each field is assigned once, so none can be swapped after construction.
    this.totalCarNumTv = totalCarNumTv;
  }

  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTruckBinding>inflateInternal(inflater, R.layout.fragment_truck, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned unattached.
    return ViewDataBinding.<FragmentTruckBinding>inflateInternal(inflater, R.layout.fragment_truck, null, false, component);
  }

  public static FragmentTruckBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @Deprecated
  public static FragmentTruckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_truck.
    return (FragmentTruckBinding)bind(component, view, R.layout.fragment_truck);
  }
}
