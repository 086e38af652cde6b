/*
 * Binds one layout: it locates 47 views, then copies thirteen string fields of a WorkOrderNumBean
 * into thirteen views. Setting workdata stores the bean, marks bit 0x1 dirty and asks for a
 * rebind. The framework later calls executeBindings, which snapshots and clears the dirty bits
 * under a lock and then writes each text. The constructor invalidates everything, so the first
 * bind runs even before any bean is set and writes null into those texts. The pro variable is only
 * stored and feeds no view.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

/**
 * The fields written here, such as dayWorkTv, mWorkdata and mPro, are inherited from
 * ScollProjectSignDetailLayoutBinding, which receives the views through its constructor.
 */
public class ScollProjectSignDetailLayoutBindingImpl extends ScollProjectSignDetailLayoutBinding  {

    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array. Slots 14 through 46 come from this
     * table. Slots 0 through 13 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl1, 14);
        sViewsWithIds.put(R.id.ay_detail_one_rl, 15);
        sViewsWithIds.put(R.id.name_tv, 16);
        sViewsWithIds.put(R.id.address_tv, 17);
        sViewsWithIds.put(R.id.scope_tv, 18);
        sViewsWithIds.put(R.id.ay_detail_state_tv, 19);
        sViewsWithIds.put(R.id.ay_set_switch_iv, 20);
        sViewsWithIds.put(R.id.ay_detail_t_ll, 21);
        sViewsWithIds.put(R.id.ay_detail_scan_iv, 22);
        sViewsWithIds.put(R.id.ay_detail_con_tv, 23);
        sViewsWithIds.put(R.id.date_cl, 24);
        sViewsWithIds.put(R.id.time_tv, 25);
        sViewsWithIds.put(R.id.view1, 26);
        sViewsWithIds.put(R.id.right_iv, 27);
        sViewsWithIds.put(R.id.detail_right_tv, 28);
        sViewsWithIds.put(R.id.front_ll, 29);
        sViewsWithIds.put(R.id.tv3, 30);
        sViewsWithIds.put(R.id.tv4, 31);
        sViewsWithIds.put(R.id.tv5, 32);
        sViewsWithIds.put(R.id.tv6, 33);
        sViewsWithIds.put(R.id.tv7, 34);
        sViewsWithIds.put(R.id.mid_ll, 35);
        sViewsWithIds.put(R.id.tv8, 36);
        sViewsWithIds.put(R.id.tv9, 37);
        sViewsWithIds.put(R.id.tv10, 38);
        sViewsWithIds.put(R.id.tv11, 39);
        sViewsWithIds.put(R.id.back_ll, 40);
        sViewsWithIds.put(R.id.tv12, 41);
        sViewsWithIds.put(R.id.tv13, 42);
        sViewsWithIds.put(R.id.tv14, 43);
        sViewsWithIds.put(R.id.tv15, 44);
        sViewsWithIds.put(R.id.view4, 45);
        sViewsWithIds.put(R.id.view2, 46);
    }

    public ScollProjectSignDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Allocates 47 slots, one past the highest index 46 in sViewsWithIds, and lets mapBindings
        // fill each slot from layout tags and this id table.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 47, sIncludes, sViewsWithIds));
    }
    private ScollProjectSignDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The casts must follow the superclass parameter order exactly; a misplaced slot index
        // either throws ClassCastException or wires a field to the wrong view. The 0 is the number
        // of observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, views[0], 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate these fourteen views, so they are not left as
        // ordinary view tags.
        this.dayWorkTv.setTag(null);
        this.errorNumTv.setTag(null);
        this.fleetNumTv.setTag(null);
        this.linAll.setTag(null);
        this.myBillTv.setTag(null);
        this.myDumpTv.setTag(null);
        this.nightWorkTv.setTag(null);
        this.signNumTv.setTag(null);
        this.totalEarthDunTv.setTag(null);
        this.totalEarthworkTv.setTag(null);
        this.totalErrorNumTv.setTag(null);
        this.totalNumTv.setTag(null);
        this.truckNumTv.setTag(null);
        this.wasteDumpTv.setTag(null);
        // Records this binding on the root views so it can be looked up from them later.
        setRootTag(views);
        // Marks everything dirty and schedules the first executeBindings, so the texts are set
        // once even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and replaces the initial all-ones value. For
                // example, 0x4 & 0x5 = 0x4, which is nonzero, so executeBindings rewrites all
                // thirteen texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until executeBindings zeroes the flags, including the 0x4
        // left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: workdata, 2: pro
        if (3 == variableId) {
            // A value of the wrong type throws ClassCastException at these casts. Unknown ids
            // return false, which tells the caller this layout has no such variable.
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
            // Bit 0x1 is the workdata flag. It is or-ed in under the same lock that
            // executeBindings uses, so a bit set while a bind runs survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 3 changed before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPro(@Nullable com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean Pro) {
        // Only stores the bean: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mPro, so assigning it changes no view.
        this.mPro = Pro;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so there is no field change to react to
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags inside the lock, then works outside it; a setter called in
        // the meantime sets fresh bits that trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workdataAllTicket = null;
        java.lang.String workdataTotalEarthworkStr = null;
        java.lang.String workdataSelfWorkOrder = null;
        java.lang.String workdataVehicleNumber = null;
        java.lang.String workdataTotalTonnage = null;
        java.lang.String workdataNightTicket = null;
        java.lang.String workdataMyTicket = null;
        java.lang.String workdataVenueWorkOrder = null;
        // Reads the field once into a local, so one pass uses a single bean even if setWorkdata
        // runs again during the bind.
        com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean workdata = mWorkdata;
        java.lang.String workdataAllException = null;
        java.lang.String workdataSignerNumber = null;
        java.lang.String workdataMyException = null;
        java.lang.String workdataTotalFleet = null;
        java.lang.String workdataDayTicket = null;

        // 0x5 combines 0x1 (workdata) and 0x4 (invalidate all); either bit forces the reads and
        // writes below.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean all thirteen strings stay null, and the writes below still run,
                // passing null to each view rather than skipping it.
                if (workdata != null) {
                    // read workdata.allTicket
                    workdataAllTicket = workdata.allTicket;
                    // read workdata.totalEarthworkStr
                    workdataTotalEarthworkStr = workdata.totalEarthworkStr;
                    // read workdata.selfWorkOrder
                    workdataSelfWorkOrder = workdata.selfWorkOrder;
                    // read workdata.vehicleNumber
                    workdataVehicleNumber = workdata.vehicleNumber;
                    // read workdata.totalTonnage
                    workdataTotalTonnage = workdata.totalTonnage;
                    // read workdata.nightTicket
                    workdataNightTicket = workdata.nightTicket;
                    // read workdata.myTicket
                    workdataMyTicket = workdata.myTicket;
                    // read workdata.venueWorkOrder
                    workdataVenueWorkOrder = workdata.venueWorkOrder;
                    // read workdata.allException
                    workdataAllException = workdata.allException;
                    // read workdata.signerNumber
                    workdataSignerNumber = workdata.signerNumber;
                    // read workdata.myException
                    workdataMyException = workdata.myException;
                    // read workdata.totalFleet
                    workdataTotalFleet = workdata.totalFleet;
                    // read workdata.dayTicket
                    workdataDayTicket = workdata.dayTicket;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayWorkTv, workdataDayTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorNumTv, workdataMyException);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fleetNumTv, workdataTotalFleet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myBillTv, workdataMyTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myDumpTv, workdataSelfWorkOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nightWorkTv, workdataNightTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signNumTv, workdataSignerNumber);
            // These two views are set through the app's BindingUtils adapters instead of
            // TextViewBindingAdapter, so those adapters decide what is shown from the raw strings.
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setTotalDun(this.totalEarthDunTv, workdataTotalTonnage);
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setTotalEarthwork(this.totalEarthworkTv, workdataTotalEarthworkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalErrorNumTv, workdataAllException);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumTv, workdataAllTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckNumTv, workdataVehicleNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wasteDumpTv, workdataVenueWorkOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workdata
    flag mapping end*/
}
