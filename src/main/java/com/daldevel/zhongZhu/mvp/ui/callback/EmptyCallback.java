/*
 * LoadSir state page for an empty result: it inflates view_empty and fills its message text with a
 * no-data string.
 */
package com.daldevel.zhongZhu.mvp.ui.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.daldevel.zhongZhu.R;

public class EmptyCallback extends Callback {


    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // True tells LoadSir the click is handled here, so tapping this page requests no reload.
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        // 设置文本信息
        TextView tv = view.findViewById(R.id.textViewMessage);
        tv.setText("暂无数据");
    }
}
