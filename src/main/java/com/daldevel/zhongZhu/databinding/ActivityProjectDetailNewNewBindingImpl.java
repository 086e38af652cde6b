/*
 * Concrete binding for the project-detail layout. mapBindings first fills a 27-slot array from the
 * view tree, and the constructor hands those slots to the base class. The two setters store a
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings then copies and clears
 * the flags under a lock and passes only the changed variables to the included
 * scoll_project_sign_detail_layout binding. That child binding also receives invalidation,
 * pending-state checks and the lifecycle owner, so it stays in step with this one.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public class ActivityProjectDetailNewNewBindingImpl extends ActivityProjectDetailNewNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 26 exist. setIncludes states that the view in slot 2 holds an include of
        // scoll_project_sign_detail_layout whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"scoll_project_sign_detail_layout"},
            new int[] {4},
            new int[] {R.layout.scoll_project_sign_detail_layout});
        // Each id maps to the slot the constructor reads. For example, R.id.tab maps to 8, and
        // bindings[8] is cast to TabLayout. Changing a number here without changing the matching
        // cast breaks the wiring.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include11, 3);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.dia_car_body_rl, 10);
        sViewsWithIds.put(R.id.dia_top, 11);
        sViewsWithIds.put(R.id.dia_car_img_iv, 12);
        sViewsWithIds.put(R.id.dia_car_look_ll, 13);
        sViewsWithIds.put(R.id.dia_car_code_tv, 14);
        sViewsWithIds.put(R.id.dia_car_update_tv, 15);
        sViewsWithIds.put(R.id.dia_car_code_ll, 16);
        sViewsWithIds.put(R.id.dia_car_choose_rg, 17);
        sViewsWithIds.put(R.id.dia_car_yes_rb, 18);
        sViewsWithIds.put(R.id.dia_car_no_rb, 19);
        sViewsWithIds.put(R.id.dia_car_input_view, 20);
        sViewsWithIds.put(R.id.dia_car_driver_ll, 21);
        sViewsWithIds.put(R.id.dia_car_list_lv, 22);
        sViewsWithIds.put(R.id.dia_car_no_tv, 23);
        sViewsWithIds.put(R.id.dia_car_reset_tv, 24);
        sViewsWithIds.put(R.id.dia_car_finishs_tv, 25);
        sViewsWithIds.put(R.id.dia_car_tip_ll, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 1 have no id entry above, so these two views are reached only through this
     * binding.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Child binding for the included layout, taken from slot 4.
     */
    @NonNull
    private final com.daldevel.zhongZhu.databinding.ScollProjectSignDetailLayoutBinding mboundView2;

    public ActivityProjectDetailNewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled slot array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityProjectDetailNewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[12]
            , (com.parkingwang.keyboard.view.InputView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the tag on views this binding keeps, once mapping is done.
        this.ctl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.daldevel.zhongZhu.databinding.ScollProjectSignDetailLayoutBinding) bindings[4];
        // Registers the child binding as contained by this one.
        setContainedBinding(this.mboundView2);
        // Stores this binding on the root view, so a later bind of the same root can find it.
        setRootTag(root);
        // Forces a first full pass, so the child receives both variables even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with exactly 0x4 instead of OR-ing. Bit 2 lies in both masks
                // 0x5 and 0x6, so the next executeBindings pushes both workdata and pro.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches the id setWorkdata notifies and id 2 matches setPro. Any other id returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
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

    public void setWorkdata(@Nullable com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean Workdata) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new value.
        this.mWorkdata = Workdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 3 before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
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
        // The included binding gets the same owner, so it follows the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter running during the
            // pass then sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean workdata = mWorkdata;
        com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean pro = mPro;

        // 0x5 is the workdata bit plus the invalidate-all bit. For example, after only setPro the
        // flags are 0x2: 0x2 & 0x5 is 0, so workdata is skipped, while 0x2 & 0x6 is 2, so pro is
        // pushed.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView2.setWorkdata(workdata);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView2.setPro(pro);
        }
        // Runs the child's pending bindings now, within this same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workdata
        flag 1 (0x2L): pro
        flag 2 (0x4L): null
    flag mapping end*/
}
