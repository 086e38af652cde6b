/*
 * Connects one DefaultWorkBean to the excavator clock-out layout. The constructor uses mapBindings
 * and the static id table to find the layout's views, hands typed slots to the abstract superclass
 * and then marks everything dirty. setWorkdata stores the bean and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings later takes and clears
 * the flags under the lock, reads workHourTime, isTake and loadOrderCount from the bean, and
 * writes them to three views. Both bits fall inside mask 0x3, so any pending change refreshes all
 * three views together.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

/**
 * All mutable state is mWorkdata plus mDirtyFlags, which is read and written only inside
 * synchronized(this) blocks.
 */
public class ActivityExcavatorClockOutBindingImpl extends ActivityExcavatorClockOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 8 here. Each number
        // must match the bindings[] index used in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include29, 4);
        sViewsWithIds.put(R.id.work_tv, 5);
        sViewsWithIds.put(R.id.state_tv, 6);
        sViewsWithIds.put(R.id.nsrv, 7);
        sViewsWithIds.put(R.id.submit_tv, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public ActivityExcavatorClockOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8, and 8 is the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExcavatorClockOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.daldevel.zhongZhu.mvp.weight.NoScrollRecycler) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The four views with expressions carry layout tags that mapBindings used to place them in
        // slots 0 to 3. After mapping, the tags are cleared.
        this.loadOrderCount.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.workingHoursTv.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so the views are filled even if setWorkdata is never
        // called. A null bean leaves the section hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and the executeBindings mask 0x3 includes it.
                // Assigning it instead of OR-ing drops a pending 0x1, but both bits lead to the
                // same refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so only this binding's own flags decide the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted. The same id is passed to notifyPropertyChanged, and
        // any other id returns false.
        if (3 == variableId) {
            // A null value is accepted. Any object that is not a DefaultWorkBean throws
            // ClassCastException at this cast.
            setWorkdata((com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkdata(@Nullable com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean Workdata) {
        // The field is assigned before the flag is raised, so a pass triggered by the flag reads
        // the new bean.
        this.mWorkdata = Workdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding hear about the change first. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered for this method to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setWorkdata call that arrives during
        // the pass sets a fresh bit and schedules another pass, so no update is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadCountWorkdataLoadOrderCount = null;
        java.lang.String workdataWorkHourTime = null;
        int workdataIsTakeViewVISIBLEViewGONE = 0;
        boolean workdataIsTakeEqualOne = false;
        int workdataIsTake = 0;
        com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean workdata = mWorkdata;

        // Example: after setWorkdata, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the bean is
        // re-read. After invalidateAll, 0x2 & 0x3 is 2, with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean, both strings stay null and isTake stays 0, so the adapters
                // receive null and the section is hidden.
                if (workdata != null) {
                    // read workdata.workHourTime
                    workdataWorkHourTime = workdata.workHourTime;
                    // read workdata.isTake
                    workdataIsTake = workdata.isTake;
                    // read workdata.loadOrderCount
                    loadCountWorkdataLoadOrderCount = workdata.loadOrderCount;
                }


                // read workdata.isTake == 1
                workdataIsTakeEqualOne = (workdataIsTake) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(workdataIsTakeEqualOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read workdata.isTake == 1 ? View.VISIBLE : View.GONE
                workdataIsTakeViewVISIBLEViewGONE = ((workdataIsTakeEqualOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isTake 1 makes mboundView3 VISIBLE, while isTake 0 or 2 makes it GONE. The two
        // text values go through the BindingUtils static adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setLoadOrderCount(this.loadOrderCount, loadCountWorkdataLoadOrderCount);
            // The view passes through a local variable rather than being set directly, so the
            // visibility only ever changes inside a binding pass.
            this.mboundView3.setVisibility(workdataIsTakeViewVISIBLEViewGONE);
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setWorkOffHourTime(this.workingHoursTv, workdataWorkHourTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
