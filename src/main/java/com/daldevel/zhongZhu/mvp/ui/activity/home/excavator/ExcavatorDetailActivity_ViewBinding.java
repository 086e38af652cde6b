/*
 * Looks up each view field of ExcavatorDetailActivity by layout id, casts it to its declared type
 * and stores it on the activity, then clears all of them again in unbind. The one-argument
 * constructor searches under the activity window's decor view, while the two-argument one searches
 * under any given root. If a required id is missing or its view has the wrong class, the lookup
 * throws at construction. unbind may run only once per binding, because the cleared target
 * reference is what guards against a second call.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;

public class ExcavatorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; null after unbind, which marks this
     * binding as already cleared.
     */
    private ExcavatorDetailActivity target;

    public ExcavatorDetailActivity_ViewBinding(ExcavatorDetailActivity target) {
        // The decor view is the root of the whole window, so every id set by the activity's
        // content view is reachable. This means the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ExcavatorDetailActivity_ViewBinding(ExcavatorDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view cannot be
        // cast; the quoted field text is used only to name the field in that error.
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_code_tv, "field 'mCodeTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_count_tv, "field 'mCountTv'", TextView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_state_tv, "field 'mStateTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_num_tv, "field 'mNumTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_time_tv, "field 'mTimeTv'", TextView.class);
        target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_project_tv, "field 'mProjectTv'", TextView.class);
        target.mZaTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_za_tv, "field 'mZaTv'", TextView.class);
        target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_change_tv, "field 'mChangeTv'", TextView.class);
        target.mWaIv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_wa_iv, "field 'mWaIv'", QMUIRadiusImageView.class);
        target.mWaTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_wa_tv, "field 'mWaTv'", TextView.class);
        target.mWaTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_waTime_tv, "field 'mWaTimeTv'", TextView.class);
        target.mOutTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_outTime_tv, "field 'mOutTimeTv'", TextView.class);
        target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_release_tv, "field 'mReleaseTv'", TextView.class);
        target.mCarIv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_car_iv, "field 'mCarIv'", QMUIRadiusImageView.class);
        target.mCarInIv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_carIn_iv, "field 'mCarInIv'", QMUIRadiusImageView.class);
        target.mFieldIv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_field_iv, "field 'mFieldIv'", QMUIRadiusImageView.class);
        target.mNUllIv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_null_iv, "field 'mNUllIv'", QMUIRadiusImageView.class);
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_menu_ll, "field 'mMenuLl'", LinearLayout.class);
        target.mDelLl = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_del_ll, "field 'mDelLl'", LinearLayout.class);
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mRecordLl = Utils.findRequiredViewAsType(source, R.id.ay_wDetail_record_ll, "field 'mRecordLl'", LinearLayout.class);
        // The dia_wDetail_ views are looked up under the same root as the ay_wDetail_ ones, so
        // they must be part of this activity's own hierarchy rather than a separate dialog window.
        target.mChooseRg = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_choose_rg, "field 'mChooseRg'", RadioGroup.class);
        target.mYesRb = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_yes_rb, "field 'mYesRb'", RadioButton.class);
        target.mNoRb = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_no_rb, "field 'mNoRb'", RadioButton.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_input_view, "field 'mInputView'", InputView.class);
        target.mBodyRl = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_body_rl, "field 'mBodyRl'", RelativeLayout.class);
        target.mResetTv = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_reset_tv, "field 'mResetTv'", TextView.class);
        target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.dia_wDetail_finishs_tv, "field 'mFinishTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ExcavatorDetailActivity target = this.target;
        // A second unbind fails loudly instead of silently nulling fields that may have been
        // rebound elsewhere.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the guard above.
        this.target = null;

        // Nulling each field drops the activity's references into the view tree, so the views can
        // be collected even while the activity object is still held.
        target.mCodeTv = null;
        target.mCountTv = null;
        target.mStateTv = null;
        target.mNumTv = null;
        target.mTimeTv = null;
        target.mProjectTv = null;
        target.mZaTv = null;
        target.mChangeTv = null;
        target.mWaIv = null;
        target.mWaTv = null;
        target.mWaTimeTv = null;
        target.mOutTimeTv = null;
        target.mReleaseTv = null;
        target.mCarIv = null;
        target.mCarInIv = null;
        target.mFieldIv = null;
        target.mNUllIv = null;
        target.mMenuLl = null;
        target.mDelLl = null;
        target.mListLv = null;
        target.mRecordLl = null;
        target.mChooseRg = null;
        target.mYesRb = null;
        target.mNoRb = null;
        target.mInputView = null;
        target.mBodyRl = null;
        target.mResetTv = null;
        target.mFinishTv = null;
    }
}
