/*
 * Binds the list and submit views of a SignUpdateActivity by their ay_update ids and nulls them
 * again on unbind, which may succeed only once for each binding.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldevel.zhongZhu.R;

public class SignUpdateActivity_ViewBinding implements Unbinder {
    private SignUpdateActivity target;

    public SignUpdateActivity_ViewBinding(SignUpdateActivity target) {
        // Looks up views under the decor view, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpdateActivity_ViewBinding(SignUpdateActivity target, View source) {
        this.target = target;

        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_update_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_update_submit_tv, "field 'mSubmitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SignUpdateActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLv = null;
        target.mSubmitTv = null;
    }
}
