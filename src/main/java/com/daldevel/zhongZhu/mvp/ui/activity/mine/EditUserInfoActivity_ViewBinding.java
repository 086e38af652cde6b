/*
 * Binds the four views that EditUserInfoActivity declares with @BindView, looking each up by id
 * under a root view, and unbind clears them. Construction must come after the layout is set,
 * because every lookup is required.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.daldevel.zhongZhu.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target){
        // Uses the window's decor view as the root for the lookups.
        this(target,target.getWindow().getDecorView());
    }

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type; the quoted
        // field name appears in that message.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.ay_user_img_iv, "field 'mImgIv'", AvatarImageView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.ay_user_name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.ay_user_phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_user_submit_tv, "field 'mSubmitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameEt = null;
        target.mPhoneTv = null;
        target.mSubmitTv = null;
    }
}
