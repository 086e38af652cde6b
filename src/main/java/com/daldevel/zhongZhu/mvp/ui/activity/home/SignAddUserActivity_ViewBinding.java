/*
 * Attaches the views of a SignAddUserActivity to its fields and detaches them later. The
 * one-argument constructor passes the window's decor view to the two-argument one, which fills six
 * fields by id; unbind nulls the same six fields. The ay_param ids match those the user-list
 * screen binds, plus a submit view.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class SignAddUserActivity_ViewBinding implements Unbinder {
    private SignAddUserActivity target;

    public SignAddUserActivity_ViewBinding(SignAddUserActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SignAddUserActivity_ViewBinding(SignAddUserActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_param_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_param_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
        target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ay_param_search_ll, "field 'mSearchLl'", RelativeLayout.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_param_search_et, "field 'mSearchEt'", EditText.class);
        target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_param_clear_iv, "field 'mClearIv'", ImageView.class);
        target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.ay_param_submit_tv, "field 'mSubmitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SignAddUserActivity target = this.target;
        // Because target is cleared first, a second unbind call fails here instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLv = null;
        target.mRefreshRl = null;
        target.mSearchLl = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mSubmitTv = null;
    }
}
