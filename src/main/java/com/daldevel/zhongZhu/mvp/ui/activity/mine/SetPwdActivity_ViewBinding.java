/*
 * Looks up three views by id under a root view, assigns them to the activity's fields, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view, so it needs the
 * content view to be set first, or the lookups fail.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type, and the
        // message names the field.
        target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.ay_pwd_pwd_et, "field 'mPwdEt'", EditText.class);
        target.mLookIv = Utils.findRequiredViewAsType(source, R.id.ay_pwd_look_iv, "field 'mLookIv'", ImageView.class);
        target.mCaseTv = Utils.findRequiredViewAsType(source, R.id.ay_pwd_case_tv, "field 'mCaseTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPwdEt = null;
        target.mLookIv = null;
        target.mCaseTv = null;
    }
}
