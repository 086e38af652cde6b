/*
 * Serves as a shared base for screens. onCreate may first override display density from
 * preferences, then inflates the layout returned by initView through data binding or plain
 * setContentView, binds ButterKnife and ARouter, styles the status bar and finally calls initData.
 * onDestroy releases those bindings, the presenter, pending handler work and open dialogs. Two
 * dialog families share state: mTipDlg holds the current custom tip dialog built by createTipDlg
 * and showTipDlp, and progressDialog holds the current MaterialDialog built by showTipDialog and
 * showProgressDialog. Work from other threads reaches the UI through mHandler, which sees the page
 * only through a weak reference. The rest covers ARouter navigation with slide animations,
 * keyboard hiding on each finish path, title bars whose back button shares onTitleBack with the
 * back key, permission arrays and settings shortcuts.
 */
package com.jess.arms.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.UiUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.helper.stock.runtime.interfaces.Page;
import com.hjq.toast.Toaster;
import com.jess.arms.R;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.EventLogin;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * 项目中的 {@link Activity} 基类
 */
public abstract class BaseNewActivity<P extends IPresenter, VDB extends ViewDataBinding> extends AppCompatActivity
        implements IActivity, ActivityLifecycleable, Page {

    /**
     * Uses getClass(), so it holds the concrete subclass's simple name rather than this base
     * class's.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays its most recent ActivityEvent to each new subscriber; it is handed
     * out through provideLifecycleSubject.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Filled by dependency injection and null when the screen is not injected; onDestroy calls its
     * onDestroy and then clears the field.
     */
    @Inject
    protected P mPresenter;

    /**
     * The one tip dialog built by the createTipDlg overloads; each new build replaces the
     * reference, and closeTipDlg, isShowTipDlg and dialogHideInput act on whichever dialog it
     * holds at that moment.
     */
    public Dialog mTipDlg;
    /**
     * Set in onCreate just before initData; the MaterialDialog methods below use it as their
     * context and do nothing while it is null, so calls made before that point show nothing.
     */
    private WeakReference<Context> weakReference;
    private Cache<String, Object> mCache;
    /**
     * Built when the activity object is constructed, so it is bound to that thread's looper;
     * toast, showTipDlp and closeProgressDialog post to it to run UI work there.
     */
    public Handler mHandler = new OwnerHandler(this);
    private Unbinder mUnbinder;
    /**
     * Only set when isBinding returns true and initView returned a non-zero layout; otherwise
     * getBinding returns null.
     */
    private VDB mBinding;

    protected ImmersionBar mImmersionBar;

    /**
     * Shared by showTipDialog and showProgressDialog; it holds only the most recent
     * MaterialDialog, which the two close methods act on.
     */
    protected MaterialDialog progressDialog;

    protected LoadService loadService;

    /**
     * Both this and isShowTipDlg return true only while mTipDlg exists and is on screen; a
     * dismissed dialog still held in the field gives false.
     */
    protected boolean isShowTiping() {
        return mTipDlg != null
                && mTipDlg.isShowing();
    }

    protected boolean isShowTipDlg() {
        return mTipDlg != null
                && mTipDlg.isShowing();
    }

    /**
     * Hides the keyboard for the view focused inside the tip dialog, not in the activity window;
     * with no dialog or no focused view it does nothing.
     */
    protected void dialogHideInput() {
        if (mTipDlg != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View focusView = mTipDlg.getCurrentFocus();
            if (focusView != null)
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registers target with the app-wide default LoadSir setup and returns the LoadService used to
     * switch its state views; the listener is handed to LoadSir for reload actions.
     */
    protected LoadService setEmptyInfo(Object target, Callback.OnReloadListener onReloadListener) {
        return LoadSir.getDefault().register(target, onReloadListener);
    }

    /**
     * Same as the two-argument form, plus a Convertor that LoadSir uses to map a value of type T
     * to a callback class when the returned service is asked to show with a convertor.
     */
    protected <T> LoadService setEmptyInfo(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        return LoadSir.getDefault().register(target, onReloadListener, convertor);
    }

    /**
     * Runs from onCreate after the layout is set when isSettingBar is true: a white status bar
     * with dark icons, and fitsSystemWindows so content is laid out below the bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white_c).statusBarDarkFont(true, 0.3f).fitsSystemWindows(true).init();
    }

    /**
     * ThirdViewUtil gets the first chance to create each inflated view by tag name; when it
     * returns null the inherited onCreateView handles the tag as usual.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View resultView = ThirdViewUtil.convertAutoView(name, context, attrs);
        return resultView == null ? super.onCreateView(name, context, attrs) : resultView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView so that layouts inflated there already use the density values read
        // from preferences.
        if (isResetFontSize()) {
            initFontSize();
        }
        try {
            // initView returns the layout resource to inflate, or 0 when the subclass sets up its
            // own content.
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                initContentView(layoutResID);
                //框架会默认使用ButterKnife,如果不想使用ButterKnife,请使用自行绑定控件.
                mUnbinder = ButterKnife.bind(this);
                // ARouter injection fills routed fields of this activity from the launching
                // intent; like ButterKnife it is skipped when initView returned 0.
                ARouter.getInstance().inject(this);
            }
            // Status bar styling comes after the content view and is still applied when initView
            // returned 0.
            if (isSettingBar()) {
                initImmersionBar();
            }
        } catch (Exception e) {
            // Layout inflation errors are rethrown, so a broken layout fails here. Any other
            // exception is printed and rethrown, so initData does not run on a partial page.
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Assigned before initData so that dialogs opened from initData already have a context to
        // build on.
        weakReference = new WeakReference<Context>(this);
        // Runs last, after layout, bindings and status bar are ready; it is never reached if the
        // block above threw.
        initData(savedInstanceState);
    }

    /**
     * When isBinding is true, DataBindingUtil sets the content view and the generated binding is
     * kept in mBinding; otherwise the layout is set directly and no binding exists.
     */
    protected void initContentView(int layoutResID) {
        if (isBinding()) {
            mBinding = DataBindingUtil.setContentView(this, layoutResID);
        } else {
            setContentView(layoutResID);
        }
    }

    /**
     * Null when isBinding returns false or no layout was set; otherwise valid until onDestroy
     * unbinds it.
     */
    public VDB getBinding() {
        return mBinding;
    }

    @Override
    protected void onDestroy() {
        // Clears InputMethodManager's references to this activity's views before the framework
        // tears the page down.
        fixInputMethodManagerLeak(this);
        super.onDestroy();
        //如果 mUnbinder 不等于 null,则 unbind
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
        //释放资源
        if (this.mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        // Passing null removes every pending callback and message, so posted dialog updates,
        // toasts and the delayed progress close do not run after the page is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Dialogs still showing are dismissed here so their windows are not left attached to a
        // finished activity.
        closeTipDlg();
        closeProgressNowDialog();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    /**
     * 设置是否使用 View DataBinding
     *
     * @return 默认使用，不使用时返回 false
     */
    public boolean isBinding() {
        return true;
    }

    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * Built lazily from the app component's cache factory on first call; synchronized so two
     * threads making the first call at once still end up with a single cache.
     */
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory()
                    .build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    /**
     * Subclasses return false to skip initImmersionBar in onCreate.
     */
    protected boolean isSettingBar() {
        return true;
    }

    /**
     * Subclasses return false to keep the system density values instead of the stored ones.
     */
    protected boolean isResetFontSize() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Overwrites the shared DisplayMetrics with values saved in preferences under scaledDensity,
     * densityDpi and density; each read falls back to the current value, so with nothing saved the
     * metrics stay as they are. Example: a saved scaledDensity of 3.0 on a screen reporting 2.75
     * makes 14sp text resolve to 42 px instead of 38.5 px.
     */
    public void initFontSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float mScaleSize = dm.scaledDensity;
        int mDensity = dm.densityDpi;
        float mDisplayDensity = dm.density;
        dm.scaledDensity = AppPreferenceUtil.getFloat(getAct(), "scaledDensity", mScaleSize);
        dm.densityDpi = AppPreferenceUtil.getInt(getAct(), "densityDpi", mDensity);
        dm.density = AppPreferenceUtil.getFloat(getAct(), "density", mDisplayDensity);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Toaster is called on the main thread in both cases: directly when already there, otherwise
     * through a post to mHandler.
     */
    @Override
    public void toast(String message) {

        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toaster.show(message);
        } else {
            mHandler.post(() -> {
                Toaster.show(message);
            });
        }
    }

    /**
     * Handles an EventLogin by clearing the stored session id, which makes isLogin false, then
     * opening the login route with the default slide animation.
     */
    @Subscribe
    public void onEventLogin(EventLogin event) {
        AppUserPreferenceUtil.setKeySessionId("");
        Bundle bundle=new Bundle();
        bundle.putInt("theme",0);
        arouterGoPage("/One/Key/LoginActivity");
    }

    /**
     * Logged in means a non-empty stored session id; null and empty both count as logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionId());
    }

    /**
     * type picks the style: 0 plain toast, 2 success, 3 error, 4 warning; 1 and any other value
     * only write the log line and show nothing.
     */
    public void showTipDialog(String msg, int type) {
        Timber.tag("showTipDialog").i(msg + "----" + type);
        switch (type) {
            case 0:
                UniversalToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                //提示
                break;
            case 2:
                //成功
                UniversalToast.makeText(this, msg, Toast.LENGTH_SHORT, 1)
                        .setColor(R.color.my_color)
                        .showSuccess();

                break;
            case 3:
                //错误
                UniversalToast.makeText(this, msg, Toast.LENGTH_SHORT, 1)
                        .setColor(R.color.my_color)
                        .showError();
                break;
            case 4:
                //警告
                UniversalToast.makeText(this, msg, Toast.LENGTH_SHORT, 1)
                        .setColor(R.color.my_color)
                        .showWarning();
                break;
        }
    }

    /**
     * 延时关闭当前Activity
     */
    public void setTimerTaskFinish() {
        // finish runs on the Timer's own thread after 1000 ms, not on the main thread. Each call
        // starts a new Timer, which is cancelled when it fires.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                finish();
            }
        }, 1000);
    }

    //普通提示框
    private void createTipDlg(int layoutId) {
        // Inflates layoutId into a centered, wrap-content tip dialog and shows it at once; unlike
        // the no-argument form it does not close a previous mTipDlg first.
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // This later setCancelable(false) is the value in force when show runs, so the back key
        // does not dismiss the dialog.
        mTipDlg.setCancelable(false);
        mTipDlg.show();

    }

    /**
     * Used by showTipDlp(View): wraps a caller-built view in the same centered, wrap-content
     * dialog and shows it; a dialog already in mTipDlg is not closed first, only the reference is
     * replaced.
     */
    public void createTipDlg(View view) {
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();

    }

    /**
     * Same as createTipDlg(View) but with an explicit window size; w and h are pixels or
     * LayoutParams constants, e.g. 600 and WRAP_CONTENT give a 600 px wide dialog of natural
     * height.
     */
    private void createTipDlg(View view, int w, int h) {
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        //width, height 传入dialog的大小
        lp.width = w;
        lp.height = h;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();

    }

    /**
     * Used by each showTipDlp overload that takes no View: closes the current tip dialog, then
     * inflates dialog_common_tip, whose views those overloads fill by id afterwards.
     */
    private void createTipDlg() {
        closeTipDlg();
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_tip, null);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * 提示框
     */
    public void showTipDlp(final String title, final int drawable, final String sure, final View.OnClickListener sureListener) {
        // Creation and filling are split: the dialog is built now on the main thread or posted
        // from another thread, and the fill step is always posted to mHandler. Both go to the same
        // queue in order, so the fill runs only after mTipDlg holds the new dialog.
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // This form hides the content line and cancel button and shows the title, one confirm
            // button with its text, and the image with drawable as background.
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(drawable);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Full two-button form: title, content, both button texts and both listeners are set, and
     * title, cancel button and divider are made visible.
     */
    public void showTipDlp(final String title, final String content, final String cancel, final String sure, final View.OnClickListener sureListener, final View.OnClickListener cancelListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancelListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(cancel);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Title and content with one confirm button; its text is whatever the layout defines, since
     * only the listener is set.
     */
    public void showTipDlp(final String title, final String content, final View.OnClickListener sureListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Like the three-argument form but also sets the confirm button's text.
     */
    public void showTipDlp(final String title, final String content, final String sure, final View.OnClickListener sureListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Content only: sets the content text and confirm listener and shows the divider; title,
     * cancel button and button texts keep what the layout defines.
     */
    public void showTipDlp(final String content, final View.OnClickListener sureListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Two listeners with the layout's own button texts; the title is hidden and only the content
     * line carries text.
     */
    public void showTipDlp(final String content, final View.OnClickListener sureListener, final View.OnClickListener cancelListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancelListener);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Here title fills the content line, content becomes the cancel button's text and sure labels
     * the confirm button, while the title view itself is hidden.
     */
    public void showTipDlp(String title, String content, final String sure, final View.OnClickListener sureListener, final View.OnClickListener cancelListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancelListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Same mapping as the five-argument form above, plus the tip image shown with drawable as its
     * background.
     */
    public void showTipDlp(String title, String content, String sure, final int drawable, final View.OnClickListener sureListener, final View.OnClickListener cancelListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancelListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(drawable);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * One-button form with image: content fills the content line, sure labels the confirm button
     * and the title is hidden.
     */
    public void showTipDlp(String content, String sure, final int drawable, final View.OnClickListener sureListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(drawable);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Title and content with both listeners; both button texts come from the layout.
     */
    public void showTipDlp(final String title, final String content, final View.OnClickListener sureListener, final View.OnClickListener cancelListener) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {

                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(cancelListener);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(sureListener);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a caller-built view through createTipDlg(View), directly on the main thread or posted
     * from another thread; no text fields are filled.
     */
    protected void showTipDlp(View view) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view);
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg(view));
                }
            }

        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Sized variant of showTipDlp(View); w and h go straight into the dialog window's layout
     * params.
     */
    protected void showTipDlp(View view, int w, int h) {
        try {
            //当前是主线程,直接操作
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view, w, h);
            } else {
                //当前非主线程,通过Handler切换到主线程
                if (null != mHandler) {
                    mHandler.post(() -> createTipDlg(view, w, h));
                }
            }

        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * 关闭提示框
     */
    public void closeTipDlg() {
        // Dismisses only a showing dialog and keeps the reference in mTipDlg; exceptions from
        // dismiss are logged rather than thrown, and this also runs from onDestroy.
        try {

            if (null != mTipDlg && mTipDlg.isShowing()) {
                mTipDlg
                        .dismiss();
            }
        } catch (Exception e) {
            Timber.e("closeTipDlg" + e);
            e.printStackTrace();
        }
    }

    /**
     * 初始化titlebar
     */
    protected UITitleBar initTitle(String title) {
        //title bar
        //后退
        UITitleBar uiTitleBar = (UITitleBar) findViewById(R.id.title_bar);
        // Needs a UITitleBar with id title_bar in the current layout; the back action added below
        // routes through onTitleBack, the same path the hardware back key takes.
        uiTitleBar.setBackgroundColor(getResources().getColor(R.color.white_c));
        uiTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.drawable.nbar_ic_fanhui;
            }

            @Override
            public void performAction(View view) {

                onTitleBack();

            }

            @Override
            public String getText() {
                return "";
            }
        });
        uiTitleBar.setTitle(title);
        uiTitleBar.setTitleColor(getResources().getColor(R.color.blk_a));
        uiTitleBar.setDividerColor(getResources().getColor(R.color.transparent));
        // A 0.5 dp divider converted to pixels and drawn in the transparent color set above, so it
        // keeps its height but shows no line.
        uiTitleBar.setDividerHeight(UiUtil.dipTopx(this, 0.5f));
        return uiTitleBar;
    }

    /**
     * Same bar as initTitle except the divider height is 0, so no divider is drawn at all.
     */
    protected UITitleBar initTitleNoDivider(String title) {
        //title bar
        //后退
        UITitleBar uiTitleBar = (UITitleBar) findViewById(R.id.title_bar);
        uiTitleBar.setBackgroundColor(getResources().getColor(R.color.white_c));
        uiTitleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.drawable.nbar_ic_fanhui;
            }

            @Override
            public void performAction(View view) {

                onTitleBack();

            }

            @Override
            public String getText() {
                return "";
            }
        });
        uiTitleBar.setTitle(title);
        uiTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.blk_a));
        uiTitleBar.setDividerHeight(0);
        return uiTitleBar;
    }

    /**
     * The fully qualified class name of the concrete subclass serves as this page's identifier.
     */
    @Override
    public String getMeUrl() {
        return this.getClass().getName();
    }

    /**
     * 返回事件
     *
     * @return 返回true 不再交给父类处理; false 交给父类处理
     */
    public boolean onTitleBack() {
        // Hides the keyboard and finishes; returning true tells onKeyDown the back key is
        // consumed, while a subclass returning false lets the default back handling run.
        hideInputPanel();
        finish();
        return true;
    }

    /**
     * Message handler for the page that holds it only weakly, so queued messages do not keep a
     * finished activity in memory.
     */
    private static class OwnerHandler extends Handler {

        WeakReference<BaseNewActivity> ownerPage;

        private OwnerHandler() {
        }

        public OwnerHandler(BaseNewActivity page) {
            ownerPage = new WeakReference<BaseNewActivity>(page);
        }

        @Override
        public void handleMessage(Message msg) {
            boolean bRet = false;
            try {
                // If the page has been collected, get() returns null and the resulting
                // NullPointerException is caught here, leaving bRet false so the message is
                // dropped.
                bRet = ownerPage.get().doHandleMessage(msg);
            } catch (Exception e) {
                Timber.d(getClass().getName(), e.getMessage());
            }
            // Handler's own handleMessage runs only when doHandleMessage returned true.
            if (bRet) {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Confirm and cancel MaterialDialog on the weakly held context; keepOnTouchOutside true stops
     * outside touches from cancelling it, false leaves the builder default. It is stored in
     * progressDialog, so the two close methods act on it afterwards.
     */
    public void showTipDialog(String msg,
                              MaterialDialog.SingleButtonCallback onPositiveCallback, MaterialDialog.SingleButtonCallback onNegativeCallback, boolean keepOnTouchOutside) {
        if (weakReference != null && weakReference.get() != null) {
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .content(msg)
                    .positiveText(R.string.enter)
                    .negativeText(R.string.cancel)
                    .onPositive(onPositiveCallback)
                    .onNegative(onNegativeCallback)
                    .build();
            if (keepOnTouchOutside) {
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();

        }
    }

    /**
     * Same two-button dialog without the outside-touch option.
     */
    public void showTipDialog(String msg,
                              MaterialDialog.SingleButtonCallback onPositiveCallback, MaterialDialog.SingleButtonCallback onNegativeCallback) {
        if (weakReference != null && weakReference.get() != null) {
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .content(msg)
                    .positiveText(R.string.enter)
                    .negativeText(R.string.cancel)
                    .onPositive(onPositiveCallback)
                    .onNegative(onNegativeCallback)
                    .build();
            progressDialog.show();

        }
    }

    /**
     * Single-button form with only the confirm text and callback.
     */
    public void showTipDialog(String msg,
                              MaterialDialog.SingleButtonCallback onPositiveCallback) {
        if (weakReference != null && weakReference.get() != null) {
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .content(msg)
                    .positiveText(R.string.enter)
                    .onPositive(onPositiveCallback)
                    .build();
            progressDialog.show();

        }
    }

    /**
     * Closes any showing progressDialog first, then shows an indeterminate spinner with msg;
     * progress(true, 0) asks the builder for an indeterminate bar with no maximum.
     */
    @Override
    public void showProgressDialog(String msg) {
        if (weakReference != null && weakReference.get() != null) {
            closeProgressNowDialog();
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .content(msg)
                    .progress(true, 0)
                    .linkColor(getAct().getResources().getColor(R.color.blue_bg))
                    .build();
            progressDialog.show();
        }
    }

    /**
     * Unlike the one-argument form, this does not close the previous dialog first; canceledOutside
     * decides whether a touch outside cancels the new one.
     */
    public void showProgressDialog(String msg, boolean canceledOutside) {
        if (weakReference != null && weakReference.get() != null) {
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .content(msg)
                    .progress(true, 0)
                    .canceledOnTouchOutside(canceledOutside)
                    .build();
            progressDialog.show();
        }
    }
    /**
     * Spinner with no text on a transparent background.
     */
    public void showProgressDialog() {
        if (weakReference != null && weakReference.get() != null) {
            progressDialog = new MaterialDialog.Builder(weakReference.get())
                    .progress(true, 0)
                    .backgroundColor(getAct().getResources().getColor(R.color.transparent))
                    .build();
            progressDialog.show();
        }
    }

    /**
     * Dismisses at once and leaves the reference in progressDialog; nothing happens when no dialog
     * is showing.
     */
    public void closeProgressNowDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void closeProgressDialog() {
        // Does nothing when no dialog is showing; otherwise dismissal happens 300 ms later on
        // mHandler, and onDestroy's removeCallbacksAndMessages drops it if the page goes first.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // The dialog is taken when the delay starts, so one shown during the 300 ms is
                // left alone. closeProgressNowDialog dismisses at once instead.
                final MaterialDialog dialog = progressDialog;
                mHandler.postDelayed(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Each call returns a new array of four permissions for storage, phone state and calling,
     * ready for a runtime permission request.
     */
    public static String[] callPhone() {
        String[] needPermissions = {

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        return needPermissions;
    }

    /**
     * Storage plus camera, three permissions, as a new array per call.
     */
    public static String[] phoneImg() {
        String[] needPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        return needPermissions;
    }

    /**
     * 获取应用需要使用的权限
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };

    /**
     * 获取定位权限
     */
    public static String[] getLocations() {
        // Coarse and fine location plus Wi-Fi state, three permissions, as a new array per call.
        String[] needPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
        };
        return needPermissions;
    }

    /**
     * 获取蓝牙权限
     */
    public static String[] getBluetooth() {
        // Five entries: both location permissions and three Bluetooth ones.
        String[] needPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,//精准定位
                Manifest.permission.ACCESS_COARSE_LOCATION,//粗略定位
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
        };
        return needPermissions;
    }

    /**
     * 获取蓝牙权限
     */
    public static String[] getBluetooths() {
        // Only the two location permissions, without the Bluetooth entries of getBluetooth.
        String[] needPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,//精准定位
                Manifest.permission.ACCESS_COARSE_LOCATION//粗略定位
        };
        return needPermissions;
    }

    /**
     * Shows the toast on the given context, then opens the system location settings; the result
     * returns to onActivityResult with request code 3000.
     */
    public void openGPS(final Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3000);
    }

    public void startAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName())); // 根据包名跳转到系统自带的应用程序信息界面
        startActivity(intent);
    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public String getMeName() {
        return null;
    }

    /**
     * 处理普通Handler的方法
     */
    public boolean doHandleMessage(Message msg) {
        // Default handles nothing; subclasses override it and return true only when Handler's own
        // handleMessage should run as well.
        return false;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Opens an ARouter route with the right-in, left-out slide; navigation(this) uses this
     * activity as the context that starts it.
     */
    public void arouterGoPage(String path) {
        ARouter.getInstance()
                .build(path)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    /**
     * Adds one string extra under key, with the default slide.
     */
    public void arouterGoPage(String path, String key, String value) {
        ARouter.getInstance()
                .build(path)
                .withString(key, value)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    /**
     * id must hold at least two animation resources, enter then exit, or
     * ArrayIndexOutOfBoundsException is thrown; for example passing R.anim.move_bottom_in and
     * R.anim.move_bottom_out gives the bottom slide.
     */
    public void arouterGoPage(String path, int... id) {
        ARouter.getInstance()
                .build(path)
                .withTransition(id[0], id[1])
                .navigation(this);
    }

    public void arouterGoPage(String path, String key, String value, int... id) {
        ARouter.getInstance()
                .build(path)
                .withTransition(id[0], id[1])
                .withString(key, value)
                .navigation(this);
    }

    /**
     * Bundle extras plus caller-chosen animations; the same two-entry rule for id applies.
     */
    public void arouterGoPage(String path, Bundle bundle, int... id) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withTransition(id[0], id[1])
                .navigation(this);
    }

    /**
     * Combines a bundle and one string extra with the default slide.
     */
    public void arouterGoPage(String path, Bundle bundle, String key, String value) {
        ARouter.getInstance()
                .build(path)
                .withString(key, value)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    public void arouterGoPage(String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    /**
     * Bottom slide, the same animation pair that finishBottom uses when closing.
     */
    public void arouterGoPageBottom(String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withTransition(R.anim.move_bottom_in, R.anim.move_bottom_out)
                .navigation(this);
    }

    /**
     * Closes with caller-chosen animations; id needs at least two entries, as with arouterGoPage.
     */
    public void finish(int... id) {
        hideInputPanel();
        super.finish();
        overridePendingTransition(id[0], id[1]);//注意要在finish的后面，不然会没效果
    }

    public void finishBottom() {
        hideInputPanel();
        super.finish();
        overridePendingTransition(R.anim.move_bottom_in, R.anim.move_bottom_out);//注意要在finish的后面，不然会没效果
    }

    /**
     * Each plain finish, including the timer and onTitleBack paths, hides the keyboard first.
     */
    @Override
    public void finish() {
        hideInputPanel();
        super.finish();
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputPanel() {
        // Does nothing without an input service or a focused view in this window; only the
        // keyboard for the focused view is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = getCurrentFocus();
        if (view == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is routed to onTitleBack; repeats from a held key and all
        // other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (onTitleBack()) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 输入法显示之后，InputMethodManager 会持有 Activity 中 View 的引用，Activity 销毁后不会自动解除。
     * 这里通过反射将 InputMethodManager 对该 Activity 的引用置空。
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Private InputMethodManager fields read by reflection; a name absent on a given platform
        // build throws inside the try, and that name is skipped.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // Only View values are checked; a null field or a non-View value moves on to the
                // next name.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Same login route as onEventLogin, but the session id is left as it is.
     */
    public void login() {
        arouterGoPage("/One/Key/LoginActivity");
    }

    /**
     * 启动应用的设置
     */
    public void startAppsSetting() {
        // Same screen as startAppSetting; getAct() returns this activity, so the package name is
        // the same.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getAct().getPackageName()));
        startActivity(intent);

    }
}
