package com.daldevel.zhongZhu.mvp.ui.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.daldevel.zhongZhu.R;

/**
 * Shown while a page loads; taps do not trigger a reload.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
