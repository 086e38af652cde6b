/*
 * Implements the project-detail binding, which writes nothing to its own views and instead passes
 * both bean variables to a child binding for scoll_project_detail_layout, included inside ctl.
 * setWorkdata sets dirty bit 0x1, setPro sets 0x2 and invalidateAll sets 0x4, and each requests a
 * rebind. executeBindings forwards each variable to the child only when its bit or 0x4 is set,
 * then runs the child's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child, so the two bindings act as one.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public class ActivityProjectDetailNewBindingImpl extends ActivityProjectDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots, matching the count given to mapBindings; only the view in slot 1 contains an
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include in slot 1 is mapped as a binding object into slot 3, which the constructor
        // reads as the child binding.
        sIncludes.setIncludes(1, 
            new String[] {"scoll_project_detail_layout"},
            new int[] {3},
            new int[] {R.layout.scoll_project_detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include11, 2);
        sViewsWithIds.put(R.id.ssrl, 4);
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.abl, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final com.daldevel.zhongZhu.databinding.ScollProjectDetailLayoutBinding mboundView1;

    public ActivityProjectDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProjectDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.ctl.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.daldevel.zhongZhu.databinding.ScollProjectDetailLayoutBinding) bindings[3];
        // Makes this binding the child's container, so a rebind the child requests goes through
        // this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child together with this binding gives both a full pass next time.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the child still counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match those the setters pass to notifyPropertyChanged; other ids return
        // false and are ignored.
        if (3 == variableId) {
            setWorkdata((com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean) variable);
        }
        else if (2 == variableId) {
            setPro((com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkdata(@Nullable com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean Workdata) {
        this.mWorkdata = Workdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPro(@Nullable com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean Pro) {
        this.mPro = Pro;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so any LiveData in its expressions is observed with it.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean workdata = mWorkdata;
        com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean pro = mPro;

        // Example: calling only setPro gives flags 0x2, which fails the 0x5 test and passes 0x6,
        // so only setPro reaches the child; after invalidateAll (0x4) both do.
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView1.setWorkdata(workdata);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView1.setPro(pro);
        }
        // Runs the child's bindings now rather than on its own schedule, so it shows the values
        // just passed.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
