/*
 * Concrete binding for the clock-in layout. It maps view ids to slots in a bindings array and
 * records pending work as bits in mDirtyFlags. setWorkdata and invalidateAll set bits and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * workType, classesType and isTake from the bean, and pushes them to five views: four through
 * BindingUtils setters and one through a visibility change on ll2.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils;

public class ActivityExcavatorClockInBindingImpl extends ActivityExcavatorClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Plain-id views take slots 6 to 14. Slot 0 is the root and slots 1 to 5 are the
        // expression-bound views: trainNumTv, taiBanTv, dayTv, nightTv and ll2.
        sViewsWithIds.put(R.id.include29, 6);
        sViewsWithIds.put(R.id.ll1, 7);
        sViewsWithIds.put(R.id.work_tv, 8);
        sViewsWithIds.put(R.id.state_tv, 9);
        sViewsWithIds.put(R.id.nsrv, 10);
        sViewsWithIds.put(R.id.ll3, 11);
        sViewsWithIds.put(R.id.tip_tv, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.submit_tv, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundView0;

    public ActivityExcavatorClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length: the root plus the fourteen views the base class
        // receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityExcavatorClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange always returning false. The bean is a
        // plain field, so changes inside it are not observed and need setWorkdata or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.daldevel.zhongZhu.mvp.weight.NoScrollRecycler) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            );
        // mapBindings needed the tags only to locate these expression-bound views, so each is
        // reset to null afterwards.
        this.dayTv.setTag(null);
        this.ll2.setTag(null);
        this.boundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.boundView0.setTag(null);
        this.nightTv.setTag(null);
        this.taiBanTv.setTag(null);
        this.trainNumTv.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass, so views get values from a null bean even if setWorkdata is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the catch-all bit, and because the 0x3 mask in
                // executeBindings covers it, the next pass updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending. The field starts as all ones, so this is true even before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id for workdata; any other id is ignored and reported back as false.
        if (3 == variableId) {
            setWorkdata((com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkdata(@Nullable com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean Workdata) {
        this.mWorkdata = Workdata;
        synchronized(this) {
            // Bit 0x1 marks workdata changed; ORing keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about id 3, the same id setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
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
            // The flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean workdata = mWorkdata;
        int workdataWorkType = 0;
        int workdataClassesType = 0;
        int workdataIsTakeEqualsOneViewVISIBLEViewGONE = 0;
        int workdataIsTake = 0;
        boolean workdataIsTakeEqualsOne = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three values at 0. Example: isTake 1 makes ll2 VISIBLE;
                // isTake 0 or 2 makes it GONE.
                if (workdata != null) {
                    // read workdata.workType
                    workdataWorkType = workdata.workType;
                    // read workdata.classesType
                    workdataClassesType = workdata.classesType;
                    // read workdata.isTake
                    workdataIsTake = workdata.isTake;
                }


            // read workdata.isTake == 1
            workdataIsTakeEqualsOne = (workdataIsTake) == (1);
            // Records in the local copy which branch was taken: 0x8 when isTake equals one, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(workdataIsTakeEqualsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            workdataIsTakeEqualsOneViewVISIBLEViewGONE = ((workdataIsTakeEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // classesType drives dayTv and nightTv through the left and right setters, and
            // workType drives trainNumTv and taiBanTv the same way.
            BindingUtils.setClassesTypeLeft(this.dayTv, workdataClassesType);
            this.ll2.setVisibility(workdataIsTakeEqualsOneViewVISIBLEViewGONE);
            BindingUtils.setClassesTypeRight(this.nightTv, workdataClassesType);
            BindingUtils.setWorkTypeRight(this.taiBanTv, workdataWorkType);
            BindingUtils.setWorkTypeLeft(this.trainNumTv, workdataWorkType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workdata
        flag 1 (0x2L): null
        flag 2 (0x4L): workdata.isTake == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): workdata.isTake == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
