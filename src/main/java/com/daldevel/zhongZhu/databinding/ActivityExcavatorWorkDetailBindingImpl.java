/*
 * Implements the excavator work-detail binding: it locates every needed view in the inflated tree,
 * keeps a dirty-bit record of what changed, and copies fields of the ExcavatorHomeBean into ten
 * views when a rebind runs. mapBindings fills a 32-slot array: slot 0 is the root, slots 1 to 10
 * hold views carrying bound expressions, and slots 11 to 31 hold views found by the ids in
 * sViewsWithIds. setHomedata sets bit 0x1 and invalidateAll sets 0x2, and each then requests a
 * rebind. executeBindings takes and clears the bits under the object's lock before writing to
 * views, and the bean's workType chooses which of two containers is shown.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public class ActivityExcavatorWorkDetailBindingImpl extends ActivityExcavatorWorkDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout carries its own binding here, so include40 is mapped as a plain View
        // through its id at slot 11.
        sIncludes = null;
        // Keys are view ids and values are the slots the private constructor reads back; changing
        // a slot number here without changing the matching cast there puts the wrong view in a
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include40, 11);
        sViewsWithIds.put(R.id.srl, 12);
        sViewsWithIds.put(R.id.abl, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.rl1, 15);
        sViewsWithIds.put(R.id.work_off_tv, 16);
        sViewsWithIds.put(R.id.check_ive, 17);
        sViewsWithIds.put(R.id.pic_iv, 18);
        sViewsWithIds.put(R.id.pic_tv, 19);
        sViewsWithIds.put(R.id.date_cl, 20);
        sViewsWithIds.put(R.id.time_tv, 21);
        sViewsWithIds.put(R.id.view1, 22);
        sViewsWithIds.put(R.id.front_ll, 23);
        sViewsWithIds.put(R.id.tv3, 24);
        sViewsWithIds.put(R.id.work_time_cl, 25);
        sViewsWithIds.put(R.id.tv4, 26);
        sViewsWithIds.put(R.id.tv5, 27);
        sViewsWithIds.put(R.id.tv6, 28);
        sViewsWithIds.put(R.id.view2, 29);
        sViewsWithIds.put(R.id.sticky_layout, 30);
        sViewsWithIds.put(R.id.rv, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ActivityExcavatorWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, one past the highest slot used, 31 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument picks a slot from the mapped array in the field order of the parent
     * constructor, so slot numbers and casts must stay in step with sViewsWithIds and the layout.
     */
    private ActivityExcavatorWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (com.donkingliang.groupedadapter.widget.StickyHeaderLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags the layout uses to mark bound views, after mapBindings has found them,
        // leaving each view's tag free for app code.
        this.cameraLl.setTag(null);
        this.errorNumTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.myBillTv.setTag(null);
        this.nameTv.setTag(null);
        this.rl2.setTag(null);
        this.totalErrorNumTv.setTag(null);
        this.totalNumTv.setTag(null);
        this.workTimeTv.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Schedules the first full pass, so the work-type visibility and texts are applied even
        // before setHomedata is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x2 alone already passes the 0x3 test in
            // executeBindings, so a pending 0x1 bit adds nothing.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the id this layout uses for homedata, the same one setHomedata passes to
        // notifyPropertyChanged; any other id returns false so a caller setting variables
        // generically can tell this layout lacks it, and the value is ignored.
        if (1 == variableId) {
            setHomedata((com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomedata(@Nullable com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean Homedata) {
        this.mHomedata = Homedata;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 1 here, while requestRebind schedules the view update rather
        // than running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, since the local field count is 0, so
        // changes made inside a bean after it is set do not reach the views until setHomedata or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a setter that runs during the pass sets a
        // fresh bit and schedules another pass instead of having its change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null bean binds: null texts and a workType of 0.
        java.lang.String homedataWorkTime = null;
        java.lang.String homedataAllWorkHourTime = null;
        java.lang.String homedataWorkTypeDesc = null;
        com.daldevel.zhongZhu.mvp.model.entry.ExcavatorHomeBean homedata = mHomedata;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1ViewGONEViewVISIBLE = 0;
        java.lang.String homedataDayLoadOrder = null;
        java.lang.String homedataEveningLoadOrder = null;
        int homedataWorkType = 0;
        java.lang.String homedataLoadOrder = null;
        int androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1VISIBLEViewGONE = 0;
        java.lang.String homedataWorkHourTime = null;
        java.lang.String homedataExcavatorCode = null;

        // Mask 0x3 covers both a new bean (0x1) and a full invalidate (0x2), the only two bits the
        // setters set.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean skips all reads and keeps the defaults above, so workType is treated
                // as 0.
                if (homedata != null) {
                    // read homedata.workTime
                    homedataWorkTime = homedata.workTime;
                    // read homedata.allWorkHourTime
                    homedataAllWorkHourTime = homedata.allWorkHourTime;
                    // read homedata.workTypeDesc
                    homedataWorkTypeDesc = homedata.workTypeDesc;
                    // read homedata.dayLoadOrder
                    homedataDayLoadOrder = homedata.dayLoadOrder;
                    // read homedata.eveningLoadOrder
                    homedataEveningLoadOrder = homedata.eveningLoadOrder;
                    // read homedata.workType
                    homedataWorkType = homedata.workType;
                    // read homedata.loadOrder
                    homedataLoadOrder = homedata.loadOrder;
                    // read homedata.workHourTime
                    homedataWorkHourTime = homedata.workHourTime;
                    // read homedata.excavatorCode
                    homedataExcavatorCode = homedata.excavatorCode;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(homedata.workType) == 1
                androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1 = (androidx.databinding.ViewDataBinding.safeUnbox(homedataWorkType)) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(homedata.workType) == 1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1VISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(homedata.workType) == 1 ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked example: workType 1 gives cameraLl VISIBLE and rl2 GONE; workType 2, or a null
        // bean read as 0, gives cameraLl GONE and rl2 VISIBLE, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cameraLl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1VISIBLEViewGONE);
            // The BindingUtils calls receive the raw string, which may be null, and decide the
            // displayed text themselves.
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setTwoRate(this.errorNumTv, homedataAllWorkHourTime);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homedataWorkTypeDesc);
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setWorkHourTime(this.mboundView5, homedataWorkHourTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myBillTv, homedataLoadOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, homedataExcavatorCode);
            this.rl2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHomedataWorkType1ViewGONEViewVISIBLE);
            // totalErrorNumTv shows eveningLoadOrder and totalNumTv shows dayLoadOrder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalErrorNumTv, homedataEveningLoadOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumTv, homedataDayLoadOrder);
            com.daldevel.zhongZhu.mvp.ui.adapter.BindingUtils.setWorkTime(this.workTimeTv, homedataWorkTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
