/*
 * Binds the 39 views of a WorkOrderDetailActivity to its fields by their ay_work ids and nulls
 * those same fields on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does the lookups in a fixed order. After unbind, target is null and any
 * later unbind throws. A maintainer who adds or removes a field on the activity must change the
 * constructor and unbind together, or a view will be left bound or a field never set.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value marks this binding
     * as already released.
     */
    private WorkOrderDetailActivity target;

    public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
        // Looks up views under the decor view, so the activity's layout must already hold every
        // ay_work id.
        this(target, target.getWindow().getDecorView());
    }

    public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or its view has a
        // different class. The quoted text names the field in that error, so a bad id fails at
        // construction rather than later.
        target.mUpdateLl = Utils.findRequiredViewAsType(source, R.id.ay_work_update_ll, "field 'mUpdateLl'", LinearLayout.class);
        target.mDelLl = Utils.findRequiredViewAsType(source, R.id.ay_work_del_ll, "field 'mDelLl'", LinearLayout.class);
        target.mResetLl = Utils.findRequiredViewAsType(source, R.id.ay_work_reset_ll, "field 'mResetLl'", LinearLayout.class);
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_work_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_code_tv, "field 'mCodeTv'", TextView.class);
        target.mCarTv = Utils.findRequiredViewAsType(source, R.id.ay_work_car_tv, "field 'mCarTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_type_tv, "field 'mTypeTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.ay_work_count_tv, "field 'mCountTv'", TextView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.ay_work_state_tv, "field 'mStateTv'", TextView.class);
        // Bound as a QMUIRadiusImageView, so the layout must declare that class at this id and not
        // a plain ImageView.
        target.mCarIv = Utils.findRequiredViewAsType(source, R.id.ay_work_car_iv, "field 'mCarIv'", QMUIRadiusImageView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.ay_work_num_tv, "field 'mNumTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_time_tv, "field 'mTimeTv'", TextView.class);
        target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.ay_work_project_tv, "field 'mProjectTv'", TextView.class);
        target.mZaTv = Utils.findRequiredViewAsType(source, R.id.ay_work_za_tv, "field 'mZaTv'", TextView.class);
        target.mFangTv = Utils.findRequiredViewAsType(source, R.id.ay_work_fang_tv, "field 'mFangTv'", TextView.class);
        target.mTuTv = Utils.findRequiredViewAsType(source, R.id.ay_work_tu_tv, "field 'mTuTv'", TextView.class);
        target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.ay_work_area_tv, "field 'mAreaTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.ay_work_price_tv, "field 'mPriceTv'", TextView.class);
        target.mTeamTv = Utils.findRequiredViewAsType(source, R.id.ay_work_team_tv, "field 'mTeamTv'", TextView.class);
        target.mDriverTv = Utils.findRequiredViewAsType(source, R.id.ay_work_driver_tv, "field 'mDriverTv'", TextView.class);
        target.mRemakeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_remake_tv, "field 'mRemakeTv'", TextView.class);
        // The field names are used exactly as they stand, so a layout id must match its lookup
        // here letter for letter, including case, as in ay_work_outTime_tv.
        target.mOutTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_outTime_tv, "field 'mOutTimeTv'", TextView.class);
        target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.ay_work_release_tv, "field 'mReleaseTv'", TextView.class);
        // Three more image fields here use QMUIRadiusImageView, and a layout with a plain
        // ImageView at any of these ids makes construction throw.
        target.mCarInIv = Utils.findRequiredViewAsType(source, R.id.ay_work_carIn_iv, "field 'mCarInIv'", QMUIRadiusImageView.class);
        target.mFieldIv = Utils.findRequiredViewAsType(source, R.id.ay_work_field_iv, "field 'mFieldIv'", QMUIRadiusImageView.class);
        target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ay_work_menu_ll, "field 'mMenuLl'", LinearLayout.class);
        target.mRecordLl = Utils.findRequiredViewAsType(source, R.id.ay_work_record_ll, "field 'mRecordLl'", LinearLayout.class);
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.ay_work_reason_tv, "field 'mReasonTv'", TextView.class);
        // This image and the two text views after it are bound like the rest; their order does not
        // matter, because each lookup stands alone.
        target.mWaIv = Utils.findRequiredViewAsType(source, R.id.ay_work_wa_iv, "field 'mWaIv'", QMUIRadiusImageView.class);
        target.mWaTv = Utils.findRequiredViewAsType(source, R.id.ay_work_wa_tv, "field 'mWaTv'", TextView.class);
        target.mWaTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_work_waTime_tv, "field 'mWaTimeTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.ay_work_address_tv, "field 'mAddressTv'", TextView.class);
        target.mADetailTv = Utils.findRequiredViewAsType(source, R.id.ay_work_aDetail_tv, "field 'mADetailTv'", TextView.class);
        target.mPrintTv = Utils.findRequiredViewAsType(source, R.id.ay_work_print_tv, "field 'mPrintTv'", TextView.class);
        target.mCoupletTv = Utils.findRequiredViewAsType(source, R.id.ay_work_couplet_tv, "field 'mCoupletTv'", TextView.class);
        target.mCarLl = Utils.findRequiredViewAsType(source, R.id.ay_work_car_ll, "field 'mCarLl'", LinearLayout.class);
        // The only plain ImageView among the images, so this id may hold any ImageView subclass.
        target.mDownIv = Utils.findRequiredViewAsType(source, R.id.ay_work_down_iv, "field 'mDownIv'", ImageView.class);
        target.mADetailLl = Utils.findRequiredViewAsType(source, R.id.ay_work_aDetail_ll, "field 'mADetailLl'", LinearLayout.class);
        // The field name keeps its odd capitals, mNUllIv, while the layout id is ay_work_null_iv,
        // so both must be kept as they are.
        target.mNUllIv = Utils.findRequiredViewAsType(source, R.id.ay_work_null_iv, "field 'mNUllIv'", QMUIRadiusImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below still reaches
        // the activity.
        WorkOrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor set so the activity no longer holds its views. This
        // list must keep the same members as the constructor.
        target.mUpdateLl = null;
        target.mDelLl = null;
        target.mResetLl = null;
        target.mListLv = null;
        target.mCodeTv = null;
        target.mCarTv = null;
        target.mTypeTv = null;
        target.mCountTv = null;
        target.mStateTv = null;
        target.mCarIv = null;
        target.mNumTv = null;
        target.mTimeTv = null;
        target.mProjectTv = null;
        target.mZaTv = null;
        target.mFangTv = null;
        target.mTuTv = null;
        target.mAreaTv = null;
        target.mPriceTv = null;
        target.mTeamTv = null;
        target.mDriverTv = null;
        target.mRemakeTv = null;
        target.mOutTimeTv = null;
        target.mReleaseTv = null;
        target.mCarInIv = null;
        target.mFieldIv = null;
        target.mMenuLl = null;
        target.mRecordLl = null;
        target.mReasonTv = null;
        target.mWaIv = null;
        target.mWaTv = null;
        target.mWaTimeTv = null;
        target.mAddressTv = null;
        target.mADetailTv = null;
        target.mPrintTv = null;
        target.mCoupletTv = null;
        target.mCarLl = null;
        target.mDownIv = null;
        target.mADetailLl = null;
        // Last of the 39 fields; after this the binding holds no view references, and the activity
        // holds none that were set here.
        target.mNUllIv = null;
    }
}
