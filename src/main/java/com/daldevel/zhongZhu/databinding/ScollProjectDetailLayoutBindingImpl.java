/*
 * Binds two model objects, a work-order count record and a project record, to the text views of a
 * project detail layout, and rebuilds only the views whose source changed. The constructor finds
 * the layout's views through mapBindings and then marks everything dirty. setVariable and the
 * setters record which input changed in a bit mask and ask for a rebind. executeBindings later
 * takes and clears that mask under a lock, reads the changed model's fields and pushes them into
 * the views. The mask is the only state shared between the setters and the binding pass.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public class ScollProjectDetailLayoutBindingImpl extends ScollProjectDetailLayoutBinding  {

    /**
     * Stays null because this layout has no included layouts, so mapBindings receives null for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 marks a work data change, bit 1 a project change and bit 2 a full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces the value
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. These views, in slots 15 to
        // 42, receive no data but are still found and passed to the base class. Slots 0 to 14 hold
        // the views that have bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.cl1, 16);
        sViewsWithIds.put(R.id.iv1, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        sViewsWithIds.put(R.id.date_cl, 20);
        sViewsWithIds.put(R.id.time_tv, 21);
        sViewsWithIds.put(R.id.view1, 22);
        sViewsWithIds.put(R.id.right_iv, 23);
        sViewsWithIds.put(R.id.detail_right_tv, 24);
        sViewsWithIds.put(R.id.front_ll, 25);
        sViewsWithIds.put(R.id.tv5, 26);
        sViewsWithIds.put(R.id.tv6, 27);
        sViewsWithIds.put(R.id.tv7, 28);
        sViewsWithIds.put(R.id.tv8, 29);
        sViewsWithIds.put(R.id.mid_ll, 30);
        sViewsWithIds.put(R.id.tv9, 31);
        sViewsWithIds.put(R.id.tv10, 32);
        sViewsWithIds.put(R.id.tv11, 33);
        sViewsWithIds.put(R.id.tv12, 34);
        sViewsWithIds.put(R.id.back_ll, 35);
        sViewsWithIds.put(R.id.tv13, 36);
        sViewsWithIds.put(R.id.tv14, 37);
        sViewsWithIds.put(R.id.tv3, 38);
        sViewsWithIds.put(R.id.error_num_tv, 39);
        sViewsWithIds.put(R.id.tv4, 40);
        sViewsWithIds.put(R.id.view4, 41);
        sViewsWithIds.put(R.id.view2, 42);
    }

    public ScollProjectDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 43 is the total slot count: 15 bound views plus the 28 entries listed in sViewsWithIds.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 43, sIncludes, sViewsWithIds));
    }
    private ScollProjectDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Each cast picks the slot for one view, in the order the base constructor declares its
        // fields. Slot 0 is the root, which is kept as linAll. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, views[0], 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those views' tags
        // are left free.
        this.dayWorkTv.setTag(null);
        this.fleetNumTv.setTag(null);
        this.linAll.setTag(null);
        this.locTv.setTag(null);
        this.myBillTv.setTag(null);
        this.myDumpTv.setTag(null);
        this.nightWorkTv.setTag(null);
        this.proLeaderTv.setTag(null);
        this.signNumTv.setTag(null);
        this.totalEarthworkTv.setTag(null);
        this.totalErrorNumTv.setTag(null);
        this.totalNumTv.setTag(null);
        this.truckNumTv.setTag(null);
        this.wasteDumpTv.setTag(null);
        this.workerTv.setTag(null);
        // setRootTag links the root views to this binding. invalidateAll schedules the first full
        // bind, so the views show data even before any setter runs.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks tested in executeBindings (0x5 and 0x6), so the next
                // pass refreshes every bound view. Assigning the value drops pending bits 0 and 1,
                // which 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 2 are the ids for workdata and pro. For any other id nothing changes, and false
        // tells the caller the variable does not belong to this layout. A value of the wrong type
        // fails the cast with a ClassCastException.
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
        // The field is stored before the dirty bit is set. executeBindings reads the field only
        // after taking the same lock.
        this.mWorkdata = Workdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that workdata (id 3) changed. requestRebind then schedules the
        // view update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPro(@Nullable com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean Pro) {
        this.mPro = Pro;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same sequence for the project, using bit 0x2 and property id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field change triggers a rebind. Only the setters and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A setter that runs during this pass sets a
        // fresh bit and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workdataAllException = null;
        java.lang.String workdataSignerNumber = null;
        java.lang.String workdataAllTicket = null;
        com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean workdata = mWorkdata;
        java.lang.String workdataDayTicket = null;
        java.lang.String workdataTotalTonnage = null;
        java.lang.String workdataVehicleNumber = null;
        java.lang.String workdataTotalFleet = null;
        java.lang.String workdataSelfWorkOrder = null;
        java.lang.String workdataNightTicket = null;
        java.lang.String workdataTotalEarthworkStr = null;
        java.lang.String workdataVenueWorkOrder = null;
        java.lang.String proLeaderName = null;
        com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean pro = mPro;
        java.lang.String proWholeAddressProAddress = null;
        java.util.List<com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean.UserListBean> proUserList = null;
        java.lang.String proWholeAddress = null;

        // 0x5 means bit 0 (workdata) or bit 2 (invalidate all). With a null workdata every string
        // stays null, so the bound views get null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (workdata != null) {
                    // read workdata.allException
                    workdataAllException = workdata.allException;
                    // read workdata.signerNumber
                    workdataSignerNumber = workdata.signerNumber;
                    // read workdata.allTicket
                    workdataAllTicket = workdata.allTicket;
                    // read workdata.dayTicket
                    workdataDayTicket = workdata.dayTicket;
                    // read workdata.totalTonnage
                    workdataTotalTonnage = workdata.totalTonnage;
                    // read workdata.vehicleNumber
                    workdataVehicleNumber = workdata.vehicleNumber;
                    // read workdata.totalFleet
                    workdataTotalFleet = workdata.totalFleet;
                    // read workdata.selfWorkOrder
                    workdataSelfWorkOrder = workdata.selfWorkOrder;
                    // read workdata.nightTicket
                    workdataNightTicket = workdata.nightTicket;
                    // read workdata.totalEarthworkStr
                    workdataTotalEarthworkStr = workdata.totalEarthworkStr;
                    // read workdata.venueWorkOrder
                    workdataVenueWorkOrder = workdata.venueWorkOrder;
                }
        }
        // 0x6 means bit 1 (pro) or bit 2 (invalidate all).
        if ((dirtyFlags & 0x6L) != 0) {



                if (pro != null) {
                    // read pro.leaderName
                    proLeaderName = pro.getLeaderName();
                    // read pro.userList
                    proUserList = pro.getUserList();
                    // read pro.wholeAddress
                    proWholeAddress = pro.getWholeAddress();
                    // read pro.address
                    proWholeAddressProAddress = pro.getAddress();
                }


                // read (pro.wholeAddress) + (pro.address)
                proWholeAddressProAddress = (proWholeAddress) + (proWholeAddressProAddress);
        }
        // Views are written only after all reads, and only in the group whose bit was set. A
        // change to the project alone leaves these eleven views untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayWorkTv, workdataDayTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fleetNumTv, workdataTotalFleet);
            // myBillTv and totalEarthworkTv go through the app's BindingUtils adapters instead of
            // plain setText, so their formatting is decided there.
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setTotalDun(this.myBillTv, workdataTotalTonnage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myDumpTv, workdataSelfWorkOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nightWorkTv, workdataNightTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signNumTv, workdataSignerNumber);
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setTotalEarthwork(this.totalEarthworkTv, workdataTotalEarthworkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalErrorNumTv, workdataAllException);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumTv, workdataAllTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckNumTv, workdataVehicleNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wasteDumpTv, workdataVenueWorkOrder);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locTv, proWholeAddressProAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proLeaderTv, proLeaderName);
            // workerTv receives the whole user list, null when pro is null, and setWorkUser
            // decides how to show it.
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setWorkUser(this.workerTv, proUserList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): workdata
        flag 1 (0x2L): pro
        flag 2 (0x4L): null
    flag mapping end*/
}
