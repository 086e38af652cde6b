/*
 * Resolves the views of the excavator identify layout into the abstract binding's fields without
 * binding any data. The constructor collects 31 slots: slot 0 is the root RelativeLayout, and
 * slots 1 to 30 come from the static id table. These are cast in superclass-parameter order and
 * passed up, and then a first pass is scheduled. With no variables, executeBindings only clears
 * mDirtyFlags, and that flag is the only thing hasPendingBindings reports on.
 */
package com.daldevel.zhongZhu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldevel.zhongZhu.R;

public class ActivityExcavatorIdentifyBindingImpl extends ActivityExcavatorIdentifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 30 are fixed here. Each index must match the bindings[] position cast in the
        // private constructor, for example R.id.car_no_tv to 13 to the first superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.show_pic_iv, 2);
        sViewsWithIds.put(R.id.lrft_iv, 3);
        sViewsWithIds.put(R.id.right_tv, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.location_tv, 7);
        sViewsWithIds.put(R.id.load_dialog, 8);
        sViewsWithIds.put(R.id.rl, 9);
        sViewsWithIds.put(R.id.delete_iv, 10);
        sViewsWithIds.put(R.id.change_rl, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.car_no_tv, 13);
        sViewsWithIds.put(R.id.change_iv, 14);
        sViewsWithIds.put(R.id.submit_tv, 15);
        sViewsWithIds.put(R.id.dia_car_body_rl, 16);
        sViewsWithIds.put(R.id.dia_top, 17);
        sViewsWithIds.put(R.id.close_iv, 18);
        sViewsWithIds.put(R.id.dia_car_img_iv, 19);
        sViewsWithIds.put(R.id.dia_car_code_ll, 20);
        sViewsWithIds.put(R.id.dia_car_choose_rg, 21);
        sViewsWithIds.put(R.id.dia_car_yes_rb, 22);
        sViewsWithIds.put(R.id.dia_car_no_rb, 23);
        sViewsWithIds.put(R.id.dia_car_input_view, 24);
        sViewsWithIds.put(R.id.dia_car_driver_ll, 25);
        sViewsWithIds.put(R.id.dia_car_list_lv, 26);
        sViewsWithIds.put(R.id.dia_car_no_tv, 27);
        sViewsWithIds.put(R.id.dia_car_reset_tv, 28);
        sViewsWithIds.put(R.id.dia_car_finishs_tv, 29);
        sViewsWithIds.put(R.id.dia_car_tip_ll, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExcavatorIdentifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 31 is the highest slot, 30, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityExcavatorIdentifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor parameters, not slot order. For
        // example, bindings[13] comes first because carNoTv is the first view parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[19]
            , (com.parkingwang.keyboard.view.InputView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Slot 0 holds the layout's root element. Its binding tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Schedules one pass. The pass only clears the flag, but it keeps hasPendingBindings
        // consistent with other bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, because this layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings pass zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is never an observable field to
        // respond to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes bound values, so the pass only resets the flag. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
