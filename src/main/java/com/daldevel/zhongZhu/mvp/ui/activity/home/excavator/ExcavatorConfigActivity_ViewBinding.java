/*
 * Binds the activity's four ButterKnife-annotated fields. The constructor looks each view up by id
 * in the given source view and casts it to the field's type; findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind sets those fields and the stored target back to
 * null.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class ExcavatorConfigActivity_ViewBinding implements Unbinder {

    private ExcavatorConfigActivity target;

    public ExcavatorConfigActivity_ViewBinding(ExcavatorConfigActivity target) {
        // With no source view given, the window's decor view is searched, which covers the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ExcavatorConfigActivity_ViewBinding(ExcavatorConfigActivity target, View source) {
        this.target = target;

        target.mExcavatorLl = Utils.findRequiredViewAsType(source, R.id.ay_config_excavator_ll, "field 'mExcavatorLl'", LinearLayout.class);
        target.mSwitchIv = Utils.findRequiredViewAsType(source, R.id.ay_config_switch_iv, "field 'mSwitchIv'", ImageView.class);
        target.mNameRl = Utils.findRequiredViewAsType(source, R.id.ay_config_name_ll, "field 'mNameRl'", RelativeLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ay_config_name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ExcavatorConfigActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mExcavatorLl = null;
        target.mSwitchIv = null;
        target.mNameRl = null;
        target.mNameTv = null;
    }

}
