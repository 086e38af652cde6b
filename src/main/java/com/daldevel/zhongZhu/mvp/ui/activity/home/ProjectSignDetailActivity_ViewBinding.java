/*
 * Wires the views of ProjectSignDetailActivity's layout into that activity's fields through
 * ButterKnife, and clears them again on unbind. A constructor finds each view by resource id under
 * one root view and stores it, cast to its widget type, in the matching field of the activity.
 * unbind then sets each of those fields to null and drops the link to the activity. The binding
 * holds a single target, so construction comes before unbind, and unbind can succeed only once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release its views
 * when it is torn down.
 */
public class ProjectSignDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private ProjectSignDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's inflated window, and the content view has to be set before this runs.
     */
    public ProjectSignDetailActivity_ViewBinding(ProjectSignDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Finds each view under source and assigns it straight into the activity's fields, which
     * therefore must be visible to this class from the same package.
     */
    public ProjectSignDetailActivity_ViewBinding(ProjectSignDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // description, when the id is absent or the view is not of the requested class. A layout
        // change that drops or retypes a view therefore fails here at bind time rather than later.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_name_tv, "field 'mNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_address_tv, "field 'mAddressTv'", TextView.class);
        target.mScopeTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_scope_tv, "field 'mScopeTv'", TextView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_state_tv, "field 'mStateTv'", TextView.class);
        target.mSwitchIv = Utils.findRequiredViewAsType(source, R.id.ay_set_switch_iv, "field 'mSwitchIv'", ImageView.class);
        target.mScanIv = Utils.findRequiredViewAsType(source, R.id.ay_detail_scan_iv, "field 'mScanIv'", ImageView.class);

        target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.ay_detail_order_ll, "field 'mOrderLl'", LinearLayout.class);
        target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_today_tv, "field 'mTodayTv'", TextView.class);
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_all_tv, "field 'mAllTv'", TextView.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_error_tv, "field 'mErrorTv'", TextView.class);
        target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_order_tv, "field 'mOrderTv'", TextView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_code_tv, "field 'mCodeTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_type_tv, "field 'mTypeTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_num_tv, "field 'mNumTv'", TextView.class);
        target.mTeamTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_team_tv, "field 'mTeamTv'", TextView.class);
        target.mGoodTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_good_tv, "field 'mGoodTv'", TextView.class);
        target.mTruckTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_truck_tv, "field 'mTruckTv'", TextView.class);
        target.mOutTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_out_tv, "field 'mOutTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_time_tv, "field 'mTimeTv'", TextView.class);

        // Bound as the QMUI rounded image type, so the layout must use that widget at this id, not
        // a plain ImageView.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ay_detail_img_iv, "field 'mImgIv'", QMUIRadiusImageView.class);
        target.mConTv = Utils.findRequiredViewAsType(source, R.id.ay_detail_con_tv, "field 'mConTv'", TextView.class);

        // The dia_car_ ids are searched in the same root as the ay_detail_ ones, so those views
        // have to be part of this activity's window for binding to succeed.
        target.mBodyRl = Utils.findRequiredViewAsType(source, R.id.dia_car_body_rl, "field 'mBodyRl'", RelativeLayout.class);
        target.mCarIv = Utils.findRequiredViewAsType(source, R.id.dia_car_img_iv, "field 'mCarIv'", QMUIRadiusImageView.class);
        target.mLookLl = Utils.findRequiredViewAsType(source, R.id.dia_car_look_ll, "field 'mLookLl'", LinearLayout.class);
        target.mCarCodeTv = Utils.findRequiredViewAsType(source, R.id.dia_car_code_tv, "field 'mCarCodeTv'", TextView.class);
        target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.dia_car_update_tv, "field 'mUpdateTv'", TextView.class);
        target.mChangeLl = Utils.findRequiredViewAsType(source, R.id.dia_car_code_ll, "field 'mChangeLl'", LinearLayout.class);
        target.mChooseRg = Utils.findRequiredViewAsType(source, R.id.dia_car_choose_rg, "field 'mChooseRg'", RadioGroup.class);
        target.mYesRb = Utils.findRequiredViewAsType(source, R.id.dia_car_yes_rb, "field 'mYesRb'", RadioButton.class);
        target.mNoRb = Utils.findRequiredViewAsType(source, R.id.dia_car_no_rb, "field 'mNoRb'", RadioButton.class);
        // Requires the layout to use the keyboard library's InputView at this id; any other view
        // class fails the type check.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.dia_car_input_view, "field 'mInputView'", InputView.class);
        target.mResetTv = Utils.findRequiredViewAsType(source, R.id.dia_car_reset_tv, "field 'mResetTv'", TextView.class);
        // The id is dia_car_finishs_tv, with the trailing s, while the field is mFinishTv; the
        // layout id must match this spelling.
        target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.dia_car_finishs_tv, "field 'mFinishTv'", TextView.class);

        target.mWorkRl = Utils.findRequiredViewAsType(source, R.id.ay_detail_work_rl, "field 'mWorkRl'", RelativeLayout.class);
        target.mNoneL = Utils.findRequiredViewAsType(source, R.id.ay_detail_none_ll, "field 'mNoneL'", LinearLayout.class);
        target.mDriverLl = Utils.findRequiredViewAsType(source, R.id.dia_car_driver_ll, "field 'mDriverLl'", LinearLayout.class);
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.dia_car_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mNoTv = Utils.findRequiredViewAsType(source, R.id.dia_car_no_tv, "field 'mNoTv'", TextView.class);
        target.mTipLl = Utils.findRequiredViewAsType(source, R.id.dia_car_tip_ll, "field 'mTipLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the field can be cleared before the views are released.
        // A second call finds null and throws IllegalStateException instead of doing nothing.
        ProjectSignDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views and their window be collected even if the
        // activity object stays referenced. Any activity code that reads these fields after unbind
        // will see null.
        target.mNameTv = null;
        target.mAddressTv = null;
        target.mScopeTv = null;
        target.mStateTv = null;
        target.mSwitchIv = null;
        target.mScanIv = null;
        target.mOrderLl = null;
        target.mTodayTv = null;
        target.mAllTv = null;
        target.mErrorTv = null;
        target.mOrderTv = null;
        target.mCodeTv = null;
        target.mTypeTv = null;
        target.mNumTv = null;
        target.mTeamTv = null;
        target.mGoodTv = null;
        target.mTruckTv = null;
        target.mOutTv = null;
        target.mTimeTv = null;
        target.mImgIv = null;
        target.mConTv = null;
        target.mBodyRl = null;
        target.mCarIv = null;
        target.mLookLl = null;
        target.mCarCodeTv = null;
        target.mUpdateTv = null;
        target.mChangeLl = null;
        target.mChooseRg = null;
        target.mYesRb = null;
        target.mNoRb = null;
        target.mInputView = null;
        target.mResetTv = null;
        target.mFinishTv = null;
        target.mWorkRl = null;
        target.mNoneL = null;
        target.mDriverLl = null;
        target.mListLv = null;
        target.mNoTv = null;
        target.mTipLl = null;
    }
}
