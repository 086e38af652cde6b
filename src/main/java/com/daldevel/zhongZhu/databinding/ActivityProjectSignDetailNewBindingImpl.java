/*
 * Binds the project sign detail activity layout to two variables, workdata and pro, and passes
 * both on to an included child binding. A static table maps view ids to slots in a bindings array,
 * and the constructor casts those slots into the superclass's view fields. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock, pushes only the changed variables to the child, then runs the child's
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into the child, so the two bindings stay in step.
 */
package com.daldevel.zhongZhu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean;

public class ActivityProjectSignDetailNewBindingImpl extends ActivityProjectSignDetailNewBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 28 is the size of the bindings array; it must equal the count passed to mapBindings
        // in the public constructor, and every slot index below must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The layout included in slot 2 is stored in slot 4 as a scroll detail binding; the
        // constructor reads slot 4 to get mboundView2.
        sIncludes.setIncludes(2, 
            new String[] {"scoll_project_sign_detail_layout"},
            new int[] {4},
            new int[] {R.layout.scoll_project_sign_detail_layout});
        // Each id is paired with the slot where mapBindings puts the matching view; the
        // constructor reads these same indices, so changing one side means changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include11, 3);
        sViewsWithIds.put(R.id.srl, 5);
        sViewsWithIds.put(R.id.coordinator_layout, 6);
        sViewsWithIds.put(R.id.abl, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.dia_car_body_rl, 10);
        sViewsWithIds.put(R.id.dia_top, 11);
        sViewsWithIds.put(R.id.close_rl, 12);
        sViewsWithIds.put(R.id.dia_car_img_iv, 13);
        sViewsWithIds.put(R.id.dia_car_look_ll, 14);
        sViewsWithIds.put(R.id.dia_car_code_tv, 15);
        sViewsWithIds.put(R.id.dia_car_update_tv, 16);
        sViewsWithIds.put(R.id.dia_car_code_ll, 17);
        sViewsWithIds.put(R.id.dia_car_choose_rg, 18);
        sViewsWithIds.put(R.id.dia_car_yes_rb, 19);
        sViewsWithIds.put(R.id.dia_car_no_rb, 20);
        sViewsWithIds.put(R.id.dia_car_input_view, 21);
        sViewsWithIds.put(R.id.dia_car_driver_ll, 22);
        sViewsWithIds.put(R.id.dia_car_list_lv, 23);
        sViewsWithIds.put(R.id.dia_car_no_tv, 24);
        sViewsWithIds.put(R.id.dia_car_reset_tv, 25);
        sViewsWithIds.put(R.id.dia_car_finishs_tv, 26);
        sViewsWithIds.put(R.id.dia_car_tip_ll, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.daldevel.zhongZhu.databinding.ScollProjectSignDetailLayoutBinding mboundView2;

    public ActivityProjectSignDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 28-entry array, placing each view by
        // the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityProjectSignDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which fits onFieldChange always returning false.
        // Slots are passed in the superclass's parameter order, not slot order; for example, slot
        // 7 comes first as the app bar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[13]
            , (com.parkingwang.keyboard.view.InputView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the tag that marked this view for lookup during mapping; the root and the two
        // bound layouts are cleared the same way below.
        this.ctl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.daldevel.zhongZhu.databinding.ScollProjectSignDetailLayoutBinding) bindings[4];
        // Registers the include as a child of this binding so that it takes part in this binding's
        // rebind passes.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets the dirty state so that the first binding pass pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet executeBindings tests 0x6 and 0x5, both of which include
                // it: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so both variables are pushed.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches its views as well.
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
        // The child keeps its own flags, so it is asked separately, outside this binding's lock.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 3 = workdata, 2 = pro
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (3 == variableId) {
            setWorkdata((WorkOrderNumBean) variable);
        }
        else if (2 == variableId) {
            setPro((ProjectMainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkdata(@Nullable WorkOrderNumBean Workdata) {
        this.mWorkdata = Workdata;
        synchronized(this) {
            // Bit 0 (0x1) marks workdata as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPro(@Nullable ProjectMainBean Pro) {
        this.mPro = Pro;
        synchronized(this) {
            // Bit 1 (0x2) marks pro as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that its lifecycle-aware bindings follow this screen.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldevel.zhongZhu.mvp.model.entry.WorkOrderNumBean workdata = mWorkdata;
        com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean pro = mPro;

        // 0x6 covers the pro bit and the full-refresh bit. After only setPro the flags are 0x2, so
        // this test passes and the 0x5 test fails, and only pro reaches the child.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setPro(pro);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setWorkdata(workdata);
        }
        // Runs the child's pending bindings immediately rather than waiting for its own frame.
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
