/*
 * Base dialog that applies the MyDialog style, sizes and positions its window from constructor
 * flags, and hides the system bars when shown. Subclasses supply a layout id and an initView hook.
 * onCreate sets that layout, applies the cancel rules, gravity, width and height, and only then
 * calls initView, so view lookups find the inflated views. show() makes the window unfocusable
 * around super.show() so the immersive UI flags can be set on the decor view before the dialog
 * takes focus.
 */
package com.daldevel.zhongZhu.mvp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daldevel.zhongZhu.R;

/**
 * 对话框基类，显示时保持沉浸式全屏
 */
public abstract class BaseDialog extends Dialog {
    private Context mContext;
    private boolean iscancelable;
    private boolean isBackCanCelable;
    private boolean widthIsMatch;
    private boolean heightIsMatch;
    /**
     * -1 means no gravity was passed; onCreate then centres the window.
     */
    private int gravity = -1;

    /**
     * Defaults for the shorter overloads: full-width window, wrap-content height.
     */
    public BaseDialog(Context context, boolean iscancelable, boolean isBackCanCelable) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        widthIsMatch = true;
        heightIsMatch = false;

    }

    public BaseDialog(Context context, boolean iscancelable, boolean isBackCanCelable, int gravity) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        this.gravity = gravity;
        widthIsMatch = true;
        heightIsMatch = false;

    }

    public BaseDialog(Context context, boolean iscancelable, boolean isBackCanCelable, int gravity,
                      boolean widthIsMatch, boolean heightIsMatch) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        this.gravity = gravity;
        this.widthIsMatch = widthIsMatch;
        this.heightIsMatch = heightIsMatch;

    }

    /**
     * Takes widthIsMatch before gravity, the reverse order of the six-argument overload, and
     * always leaves the height at wrap-content.
     */
    public BaseDialog(Context context, boolean iscancelable, boolean isBackCanCelable,
                      boolean widthIsMatch, int gravity) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        this.gravity = gravity;
        this.widthIsMatch = widthIsMatch;
        heightIsMatch = false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView so subclasses' findViewById calls resolve.
        setContentView(getLayoutId());
        setCancelable(iscancelable);
        // Outside-touch cancelling follows isBackCanCelable, while setCancelable above takes
        // iscancelable.
        setCanceledOnTouchOutside(isBackCanCelable);
        Window window = getWindow();
        if (gravity == -1) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(gravity);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (widthIsMatch) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (heightIsMatch) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
        initView();
    }

    /**
     * 全屏沉浸式 #隐藏导航栏和状态栏
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from KitKat (API 19), so older versions get
        // no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void show() {
        // Showing the window unfocusable keeps it from taking focus before the immersive flags are
        // applied; the first show also runs onCreate and so initView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        fullScreenImmersive(getWindow().getDecorView());
        // Focus is restored after the flags are set so the dialog's buttons and fields receive
        // input again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
