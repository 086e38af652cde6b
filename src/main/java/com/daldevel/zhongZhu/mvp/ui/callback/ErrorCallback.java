/*
 * LoadSir error page that inflates view_error and turns a tap anywhere on it into a reload
 * request.
 */
package com.daldevel.zhongZhu.mvp.ui.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.daldevel.zhongZhu.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // True stops LoadSir's default reload on click; the listener set in onViewCreate forwards
        // the tap instead.
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        // 你可以在这里设置重新加载事件
        view.setOnClickListener(v -> {
            // With no reload listener given, the tap is ignored.
            if (onReloadListener != null) {
                onReloadListener.onReload(view);
            }
        });
    }
}
