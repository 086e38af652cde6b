/*
 * Links the five list-screen views of a SignUserActivity to their fields by ay_param id and clears
 * them on unbind. These are the same ids the add screen binds, without its submit view, which
 * matches the shared layout the activity inflates.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldevel.zhongZhu.R;

public class SignUserActivity_ViewBinding implements Unbinder {
    private SignUserActivity target;

    public SignUserActivity_ViewBinding(SignUserActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SignUserActivity_ViewBinding(SignUserActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view is not of the requested type, and the
        // quoted field name appears in the message.
        target.mListLv = Utils.findRequiredViewAsType(source, R.id.ay_param_list_lv, "field 'mListLv'", RecyclerView.class);
        target.mRefreshRl = Utils.findRequiredViewAsType(source, R.id.ay_param_refresh_rl, "field 'mRefreshRl'", SmartRefreshLayout.class);
        target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.ay_param_search_ll, "field 'mSearchLl'", RelativeLayout.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ay_param_search_et, "field 'mSearchEt'", EditText.class);
        target.mClearIv = Utils.findRequiredViewAsType(source, R.id.ay_param_clear_iv, "field 'mClearIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignUserActivity target = this.target;
        // Clearing target before the fields makes any repeated unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLv = null;
        target.mRefreshRl = null;
        target.mSearchLl = null;
        target.mSearchEt = null;
        target.mClearIv = null;
    }
}
