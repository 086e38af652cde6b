/*
 * Typed holder for the about-class fragment layout that exposes its one RecyclerView as rv. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_about_class layout id. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the Object-taking versions.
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

import com.daldevel.zhongZhu.R;

public abstract class FragmentAboutClassBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentAboutClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final, so the reference stays valid for the life of the binding.
    this.rv = rv;
  }

  @NonNull
  public static FragmentAboutClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; when attachToRoot is true the inflated view is also added
    // to root.
    return ViewDataBinding.<FragmentAboutClassBinding>inflateInternal(inflater, R.layout.fragment_about_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAboutClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created unattached, so layout parameters from the
    // XML root element are not applied until it is added somewhere.
    return ViewDataBinding.<FragmentAboutClassBinding>inflateInternal(inflater, R.layout.fragment_about_class, null, false, component);
  }

  public static FragmentAboutClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as a plain Object.
   */
  @Deprecated
  public static FragmentAboutClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_about_class.
    return (FragmentAboutClassBinding)bind(component, view, R.layout.fragment_about_class);
  }
}
