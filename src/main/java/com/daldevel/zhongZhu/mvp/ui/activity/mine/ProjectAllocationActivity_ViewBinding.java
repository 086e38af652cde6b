/*
 * Butter Knife binding that fills the activity's five annotated view fields from a root view and
 * clears them again. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required: a missing id or a view of another type throws, with the field name in the
 * message. unbind nulls the fields and works once.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class ProjectAllocationActivity_ViewBinding implements Unbinder {
    private ProjectAllocationActivity target;

    public ProjectAllocationActivity_ViewBinding(ProjectAllocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectAllocationActivity_ViewBinding(ProjectAllocationActivity target, View source) {
        this.target = target;

        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_manage_search_et, "field 'mSearchEt'", EditText.class);
        target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_manage_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_manage_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_manage_submit_tv, "field 'mSubmitTv'", TextView.class);
        target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_manage_clear_iv, "field 'mClearIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProjectAllocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a repeated unbind fail the check above with
        // IllegalStateException.
        this.target = null;

        target.mSearchEt = null;
        target.mRefreshRl = null;
        target.mListRv = null;
        target.mSubmitTv = null;
        target.mClearIv = null;
    }
}
