/*
 * Holds typed, final references to six views of the excavator work layout, along with static
 * factories. The inflate overloads reach inflateInternal with R.layout.activity_excavator_work,
 * and the bind overloads reach the inherited bind helper with the same id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass resolves the views
 * and passes them to the protected constructor, which copies each into its public field.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public abstract class ActivityExcavatorWorkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final LinearLayout ftProjectSearchLl;
    /**
     * This is typed as a plain View, so any included layout's own views must be found through it
     * by the caller.
     */
    @NonNull
    public final View include29;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final SmartRefreshLayout srl;
    /**
     * Views are assigned by parameter position. The subclass passes slots in exactly this order,
     * so reordering here requires the same reordering there.
     */
    protected ActivityExcavatorWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearIv,
        LinearLayout ftProjectSearchLl, View include29, RecyclerView rv, EditText searchEt,
        SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIv = clearIv;
        this.ftProjectSearchLl = ftProjectSearchLl;
        this.include29 = include29;
        this.rv = rv;
        this.searchEt = searchEt;
        this.srl = srl;
    }
    @NonNull
    public static ActivityExcavatorWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExcavatorWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated layout to root. Passing false uses root only
        // for layout parameters.
        return ViewDataBinding.<ActivityExcavatorWorkBinding>inflateInternal(inflater, R.layout.activity_excavator_work, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExcavatorWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExcavatorWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's layout parameters are not resolved
        // against any parent.
        return ViewDataBinding.<ActivityExcavatorWorkBinding>inflateInternal(inflater, R.layout.activity_excavator_work, null, false, component);
    }
    /**
     * Use this for a view already inflated from activity_excavator_work.
     */
    public static ActivityExcavatorWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExcavatorWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited helper returns a ViewDataBinding for this layout id, and it is cast down
        // to this type.
        return (ActivityExcavatorWorkBinding)bind(component, view, R.layout.activity_excavator_work);
    }
}
