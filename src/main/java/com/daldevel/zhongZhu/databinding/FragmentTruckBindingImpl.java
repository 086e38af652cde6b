/*
 * Concrete binding for the truck layout, with no variables. It fills a 13-slot array from the root
 * view tree, where slot 0 is the root, slot 1 is the header and slots 2 to 12 come from the id
 * table. The views are passed to the superclass in its parameter order. A single dirty bit is set
 * by invalidateAll and cleared by executeBindings, so a binding pass changes no view.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldevel.zhongZhu.R;

public class FragmentTruckBindingImpl extends FragmentTruckBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so every view comes straight from this layout's tree.
        sIncludes = null;
        // The header's slot 1 is absent from this table; mapBindings places it by its tag, which
        // is why its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the constructor reads, for example
        // total_bill_count_tv in slot 12.
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.none_ll, 4);
        sViewsWithIds.put(R.id.day_num_name_ll, 5);
        sViewsWithIds.put(R.id.day_num_name_tv, 6);
        sViewsWithIds.put(R.id.day_num_tv, 7);
        sViewsWithIds.put(R.id.mid_ll, 8);
        sViewsWithIds.put(R.id.car_num_name_tv, 9);
        sViewsWithIds.put(R.id.total_car_num_tv, 10);
        sViewsWithIds.put(R.id.bill_count_name_tv, 11);
        sViewsWithIds.put(R.id.total_bill_count_tv, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentTruckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array size: slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTruckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order; for instance slot 11,
        // the bill count label, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.daldevel.zhongZhu.mvp.weight.RecyclerViewHeader) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The header was found by its tag, so the tag is cleared once the view is stored.
        this.header.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared for the same reason.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, meaning a full refresh is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
