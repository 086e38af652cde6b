/*
 * Provides an abstract base for app screens. onCreate applies stored font metrics, inflates the
 * layout returned by initView, binds views, injects route extras and styles the status bar, then
 * hands over to initData. A single main-thread handler holds its page through a weak link and
 * moves toasts, tip dialogs and delayed dismissals onto the UI thread from any caller. Tip dialogs
 * share the mTipDlg slot and MaterialDialog prompts and spinners share progressDialog, so each new
 * dialog replaces the previous reference, and onDestroy closes both. The class also offers
 * navigation with transitions, keyboard hiding, permission group arrays and a lifecycle subject
 * for Rx binding.
 */
package com.jess.arms.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
 * 如果当前页面逻辑简单, Presenter 可以为 {@code null}
 *
 */

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable, Page {
    /**
     * Uses the simple name of the runtime subclass, so log lines name the concrete screen rather
     * than BaseActivity.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest ActivityEvent to each new subscriber, so a stream bound
     * late still sees the current lifecycle state. provideLifecycleSubject hands it out.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * onDestroy calls the presenter's onDestroy and then nulls this field, so subclasses must not
     * touch it after destruction.
     */
    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null
    /**
     * Activity-scoped cache, built on the first provideCache call and reused after that.
     */
    private Cache<String, Object> mCache;
    /**
     * Set only when initView returns a nonzero layout. Otherwise it stays null, and onDestroy
     * checks for that before unbinding.
     */
    private Unbinder mUnbinder;
    /**
     * Single slot for the current tip dialog. Every createTipDlg variant overwrites it, so
     * closeTipDlg and isShowTipDlg only reach the most recent one.
     */
    public Dialog mTipDlg;
    /**
     * Shared by the confirm prompts and the progress spinners. Each show call replaces this
     * reference, and only showProgressDialog(String) dismisses the previous dialog first.
     */
    protected MaterialDialog progressDialog;


    /**
     * Assigned in initImmersionBar and stays null when isSettingBar returns false.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Slot for subclasses to keep the LoadService returned by setEmptyInfo. Nothing in this class
     * assigns it.
     */
    protected LoadService loadService;

    /**
     * Default permission set: location, Wi-Fi state, storage, phone state and calling. The static
     * helpers further down return narrower groups as new arrays.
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
     * 持有页面弱引用的消息处理器
     */
    private static class OwnerHandler extends Handler {
        /**
         * A weak reference, so a message still queued after the page finishes does not keep the
         * activity reachable.
         */
        WeakReference<BaseActivity> ownerPage;

        /**
         * This constructor leaves ownerPage null. handleMessage would then throw a
         * NullPointerException, which its catch logs, and the message is dropped.
         */
        private OwnerHandler() {}

        /**
         * The implicit Handler() super constructor binds to the looper of the thread that creates
         * the handler. As an activity field initializer, that is the thread constructing the
         * activity.
         */
        public OwnerHandler(BaseActivity baseActivity) {
            this.ownerPage = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // doSuper stays false when the owner is gone or throws, so the base Handler handling
            // runs only when the page returns true.
            boolean doSuper = false;
            try {
                // If the activity has been collected, get() returns null. The resulting exception
                // is caught below and the message is dropped.
                doSuper = ownerPage.get().doHandleMessage(msg);
            } catch (Exception ex) {
                // Failures inside the page's handler are only logged at debug level and never
                // reach the looper.
                Timber.d(this.getClass().getName(), ex.getMessage());
            }
            if (doSuper) super.handleMessage(msg);
        }
    }

    /**
     * Set at the end of onCreate. Every MaterialDialog helper returns without showing anything
     * while this is null or cleared, so they do nothing before setup completes.
     */
    private WeakReference<Context> weakReference;

    /**
     * Public and also returned by getHandler. Every cross-thread UI helper posts through it, and
     * onDestroy clears its queue.
     */
    public Handler mHandler = new OwnerHandler(this);


    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            // Builds an ACTIVITY_CACHE-typed cache from the application component's cache factory.
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //如果引入了可伸缩布局辅助库,则必须将Activity的LayoutInflater拦截,才能实现让Activity支持自动化的伸缩

        //兼容没有使用伸缩布局的旧项目
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // The layout helper returns null for tags it does not convert, and those fall back to the
        // normal inflation path.
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: font metrics are overridden before inflation so the new views
        // measure with them, and initData runs last on a fully built page.
        super.onCreate(savedInstanceState);
        // Subclasses can return false from isResetFontSize to keep the system's display metrics.
        if (isResetFontSize()){
            initFontSize();
        }
        try {
            // Subclasses return their layout id here, or 0 to build the content themselves.
            int layoutResID = initView(savedInstanceState);
            //如果 initView 返回 0,框架则不会调用 setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID);
                //绑定到 ButterKnife
                mUnbinder = ButterKnife.bind(this);
                // Fills the route-injected fields from the launching intent. It runs only after a
                // layout is set, together with the view binding.
                ARouter.getInstance().inject(this);

            }
            // Subclasses returning false from isSettingBar skip status bar styling entirely.
            if (isSettingBar()) {
                //初始化沉浸式状态栏
                initImmersionBar();
            }
        } catch (Exception e) {
            // Inflation errors are rethrown so a broken layout fails fast. Any other failure
            // during setup is printed and rethrown, so initData does not run on a partial page.
            if (e instanceof InflateException)
                throw e;
            // Printed before wrapping so the original trace appears even if the wrapper is handled
            // further up.
            e.printStackTrace();
            // Checked exceptions from setup are wrapped so onCreate can rethrow them without
            // declaring them.
            throw new RuntimeException(e);
        }
        // Set only after setup succeeds, which enables the MaterialDialog helpers from initData
        // onward.
        weakReference = new WeakReference<>(this);
        // Runs once the layout, bindings and bar are in place, with the same saved state initView
        // received.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the input method manager drops its references to this
        // page's views while the page still exists.
        fixInputMethodManagerLeak(this);
        super.onDestroy();
        // Unbinder.EMPTY has nothing to release, so only a real binding is unbound.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;

        // The presenter releases its resources first, and then the field is cleared so later calls
        // cannot reach a destroyed presenter.
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;

        // Passing null removes every pending post and message, including a delayed dismiss queued
        // by closeProgressDialog. closeProgressNowDialog below dismisses directly instead.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        // Dismisses any showing tip dialog so its window does not outlive the activity.
        closeTipDlg();
        closeProgressNowDialog();
    }

    /**
     * 注册 给view空布局
     * @param view
     * @param listener
     * @return
     */
    protected LoadService setEmptyInfo(Object view, Callback.OnReloadListener listener) {
        // Registers the target with the default LoadSir configuration. The returned service swaps
        // the target between state pages, and the listener runs when the user asks to reload.
        return LoadSir.getDefault().register(view, listener);
    }

    /**
     * The Convertor lets the returned service pick a state page from a result object instead of a
     * callback class.
     */
    protected <T> LoadService setEmptyInfo(Object view, Callback.OnReloadListener listener, Convertor<T> convertor) {
        //状态页默认视图配置转换
        return LoadSir.getDefault().register(view, listener, convertor);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // White status bar with dark icons. fitsSystemWindows(true) pads the content so it is not
        // drawn under the status bar.
        mImmersionBar.statusBarColor(R.color.white_c)
                .statusBarDarkFont(true, (float) 0.3)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     *  是否重置字体大小
     * @return
     */
    protected boolean isResetFontSize() {
        // Defaults to true, so every page applies the stored metrics unless it overrides this.
        return true;
    }

    /**
     *  是否沉浸式状态栏
     * @return
     */
    protected boolean isSettingBar() {
        // Defaults to true. Returning false leaves the window's status bar untouched.
        return true;
    }
    /**
     *  重置 字体大小
     */
   public void initFontSize() {
        // Changes the DisplayMetrics of this activity's Resources in place, so later dp and sp
        // conversions through these Resources use the stored values.
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The current values are captured first and used as fallbacks, so with nothing stored the
        // metrics stay unchanged.
        float scale = displayMetrics.scaledDensity;
        int densityDpi = displayMetrics.densityDpi;
        float density = displayMetrics.density;
        // Example: stored scaledDensity 2.0 on a device reporting 3.0 makes 14sp text 28px instead
        // of 42px.
        displayMetrics.scaledDensity = AppPreferenceUtil.getFloat(getAct(), "scaledDensity", scale);
        displayMetrics.densityDpi = AppPreferenceUtil.getInt(getAct(), "densityDpi", densityDpi);
        // density drives dp conversion, so a stored value also resizes dp-based layout dimensions.
        displayMetrics.density = AppPreferenceUtil.getFloat(getAct(), "density", density);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void toast(String strContent) {
        // Compares loopers to detect the main thread. There the toast shows at once; from any
        // other thread it is queued on mHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toaster.show(strContent);
        } else {
            // mHandler is bound to the main looper, so the posted toast runs on the UI thread.
            mHandler.post(() -> {
                Toaster.show(strContent);
            });
        }
    }


    /**
     * 独立登录提醒 如果触发就跳回登录页面
     */
    @Subscribe
    public void onEventLogin(EventLogin eventLogin) {
        // Clears the stored session so isLogin returns false from here on, then routes to the
        // login page with the default slide transition.
        AppUserPreferenceUtil.setKeySessionId("");
        Bundle bd = new Bundle();
        bd.putInt("theme", 0);
        arouterGoPage("/One/Key/LoginActivity");
    }

    public boolean isLogin() {
        // The user counts as logged in only when the stored session id is non-empty. null and ""
        // both mean logged out.
        return !TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionId());
    }
    /**
     * type selects the style: 0 plain, 2 success, 3 error, 4 warning. Any other value, 1 included,
     * is only logged.
     */
    public void showTipDialog(String tipLabel, int type) {
        Timber.tag("showTipDialog").i(tipLabel+"----"+type);
        switch (type) {
            case 0:
                // Plain short toast with the library's default look.
                UniversalToast.makeText(BaseActivity.this, tipLabel, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Types 2, 3 and 4 share the four-argument form and my_color, and differ only in
                // the final show method.
                UniversalToast.makeText(BaseActivity.this, tipLabel, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showSuccess();
                break;
            case 3:
                UniversalToast.makeText(BaseActivity.this, tipLabel, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showError();
                break;
            case 4:
                UniversalToast.makeText(BaseActivity.this, tipLabel, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showWarning();
                break;
        }
    }
    public void setTimerTaskFinish(){
        // java.util.Timer runs its task on its own background thread, not the UI thread.
        Timer timer = new Timer();
         timer.schedule(new TimerTask()
        {
            // Cancelling inside the task ends the timer thread after this single run, and then the
            // page finishes about 1000 ms after the call.
            public void run() {timer.cancel(); finish ();}
        }, 1000);
    }
    /// 全局信息提交框
    private void createTipDlg(int layoutId) {
        // Builds from the given layout without closing an earlier dialog, which stays on screen
        // while mTipDlg moves to the new one.
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's layout params are dropped and the window size
        // comes from the WRAP_CONTENT values set below.
        View view = inflater.inflate(layoutId, null);
        mTipDlg.setContentView(view);


        Window dialogWindow = mTipDlg.getWindow();
        // Centred, and sized to its content in both directions.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        // This later setCancelable(false) overrides the earlier true, so neither back nor an
        // outside touch closes the dialog. Only its own buttons or closeTipDlg can.
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * The view passed in must not already have a parent, or setContentView throws.
     */
    public void createTipDlg(View view) {
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);

        mTipDlg.setContentView(view);


        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * width and height go straight into the window params, so they take pixels or the MATCH_PARENT
     * and WRAP_CONTENT constants.
     */
    private void createTipDlg(View view, int width, int height) {
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);

        mTipDlg.setContentView(view);

        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        dialogWindow.setAttributes(lp);


        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    // 提示框是否正在显示
    protected boolean isShowTipDlg() {
        // false before any dialog exists and after one is dismissed, because dismiss leaves the
        // field set but not showing.
        if (mTipDlg != null && mTipDlg.isShowing()) {
            return true;
        } else {
            return false;
        }
    }


    private void createTipDlg() {
        // Closes the showing dialog before the field is overwritten, because afterwards its
        // reference would be lost.
        closeTipDlg();
        mTipDlg = new Dialog(this, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = LayoutInflater.from(this);
        // dialog_common_tip supplies the ids that each showTipDlp overload fills in after
        // creation.
        View view = inflater.inflate(R.layout.dialog_common_tip, null);
        mTipDlg.setContentView(view);


        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /***
     *
     * @param content
     * @param imgRes 图示
     * @param rightBtn
     * @param rightLn
     */
    public void showTipDlp(String content, int imgRes, String rightBtn, View.OnClickListener rightLn) {
        try {
            // On the main thread the dialog is built at once. From another thread the build is
            // posted instead.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // The filler is always posted, and the handler runs posts in order, so it runs after
            // the build in both branches and finds the new mTipDlg. The dialog therefore appears
            // with the layout's default texts until this runs.
            mHandler.post(() -> {
                // This variant puts content in tipDlg_title and hides the separate content line,
                // shows a single sure button and draws imgRes as the image background.
                TextView tv_content_tilte=  mTipDlg.findViewById(R.id.tv_content_tilte);
                tv_content_tilte.setVisibility(View.GONE);

                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);

                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(rightBtn);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);

                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(imgRes);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Two-button form with a title: content goes in the content line and cnotentTitle in the
     * title, and each button gets its text and listener.
     */
    public void showTipDlp(String cnotentTitle,String content, String leftBtn, String rightBtn, View.OnClickListener rightLn, View.OnClickListener leftLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(cnotentTitle);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(leftLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(leftBtn);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(rightBtn);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Title and content with one sure button that keeps the layout's default text. Cancel and
     * divider are hidden.
     */
    public void showTipDlp(String cnotentTitle,String content, View.OnClickListener rightLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(cnotentTitle);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);

                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }
    /**
     * Same as the previous form, but also sets the sure button's text from sure.
     */
    public void showTipDlp(String cnotentTitle,String content, String sure,View.OnClickListener rightLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(cnotentTitle);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sure);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);

                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Sets only the content and the sure listener and shows the divider. Title and cancel keep the
     * layout's default visibility.
     */
    public void showTipDlp(String content, View.OnClickListener rightLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);

                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Content with both listeners. Button texts come from the layout and the title is hidden.
     */
    public void showTipDlp(String content, View.OnClickListener rightLn, View.OnClickListener leftLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);

                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(leftLn);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Content with two labelled buttons and their listeners. The title is hidden.
     */
    public void showTipDlp(String content, String leftBtn, String rightBtn, View.OnClickListener rightLn, View.OnClickListener leftLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);

                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(leftLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(leftBtn);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(rightBtn);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Same as the labelled two-button form, plus imgRes shown as the image background.
     */
    public void showTipDlp(String content, String leftBtn, String rightBtn,int imgRes, View.OnClickListener rightLn, View.OnClickListener leftLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);

                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(leftLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(leftBtn);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(rightBtn);

                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(imgRes);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * One labelled sure button with an image. The cancel button keeps the layout's default
     * visibility.
     */
    public void showTipDlp(String content, String rightBtn, int imgRes, View.OnClickListener rightLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);

                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(rightBtn);

                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(imgRes);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        }  catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /*带标题、内容与两个按钮的提示框*/
    public void showTipDlp(String title, String content, View.OnClickListener rightLn, View.OnClickListener leftLn) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(leftLn);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(rightLn);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a caller-built view as the whole dialog. No filler step is posted, so the view must be
     * complete before the call.
     */
    protected void showTipDlp(View view) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view);
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg(view));
                }
            }
        } catch (Exception e) {
                Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }
    /**
     * As above, with explicit window width and height passed to createTipDlg.
     */
    protected void showTipDlp(View view,int width ,int height) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view,width,height);
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg(view,width,height));
                }
            }
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }
    protected boolean isShowTiping() {
        // Same check as isShowTipDlg.
        if (mTipDlg != null && mTipDlg.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    ///隐藏键盘
    protected void dialogHideInput() {
        // The dialog has its own window, so the activity's getCurrentFocus in hideInputPanel does
        // not see fields inside it. This reads the dialog's focus instead.
        if (mTipDlg != null) {
            View focused = mTipDlg.getCurrentFocus();
            // Nothing focused means no keyboard to hide, and it also avoids reading a token from a
            // null view.
            if (focused == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Puts watcher on et in place of the one an earlier call put there, so a view bound again
     * keeps one watcher.
     */
    protected void replaceWatcher(EditText et, TextWatcher watcher) {
        // The previous watcher is kept in a view tag. Example: calling with w1 and then w2 leaves
        // only w2 attached, not both.
        Object old = et.getTag(R.id.text_watcher);
        // A tag that is missing or not a TextWatcher is left attached to nothing and is simply
        // overwritten below.
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        et.setTag(R.id.text_watcher, watcher);
        et.addTextChangedListener(watcher);
    }

    public void closeTipDlg() {
        try {
            // Dismisses only a showing dialog. The field keeps its reference, so isShowTipDlg
            // reports false afterwards.
            if (mTipDlg != null) {
                if (mTipDlg.isShowing())
                    mTipDlg.dismiss();
            }
        } catch (Exception e) {
            // dismiss can throw once the window is gone, for example during teardown, and that
            // failure is logged rather than propagated.
            Timber.e("closeTipDlg" + e);
            e.printStackTrace();
        }
    }

    /**
     * 初始化title
     * @param text
     * @return
     */
    protected UITitleBar initTitle(String text) {
        // The layout must contain a UITitleBar with id title_bar. Otherwise findViewById returns
        // null and the next call throws.
        UITitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white_c));
        // The left action shows the back icon with no text and routes taps through onTitleBack,
        // the same path the back key takes.
        titleBar.addLeftAction(new UITitleBar.Action() {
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
        titleBar.setTitle(text);
        titleBar.setTitleColor(getResources().getColor(R.color.blk_a));
        titleBar.setDividerColor(getResources().getColor(R.color.transparent));
        // A 0.5dp divider converted to pixels, drawn in the transparent colour.
        titleBar.setDividerHeight(UiUtil.dipTopx(this, 0.5f));
        return titleBar;
    }

    protected UITitleBar initTitleNoDivider(String text) {
        // Same bar as initTitle, but with divider height 0 and no divider colour set.
        UITitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white_c));
        titleBar.addLeftAction(new UITitleBar.Action() {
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
        titleBar.setTitle(text);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.blk_a));
        titleBar.setDividerHeight(0);
        return titleBar;
    }

    @Override
    public String getMeUrl() {
        // The fully qualified class name serves as this page's identifier.
        return getClass().getName();
    }

    public boolean onTitleBack() {
        // Returns true so onKeyDown consumes the back key. Subclasses can override this and return
        // false to let the system handle back.
        hideInputPanel();
        finish();
        return true;
    }

    /**
     * 提示框 弹出确定
     * @param content
     * @param ok
     */
    public void showTipDialog(String content, MaterialDialog.SingleButtonCallback ok
            , MaterialDialog.SingleButtonCallback cancel, boolean keepOnTouchOutside) {
        // Does nothing before onCreate has finished, or once the weak reference is cleared.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        // Overwrites progressDialog without dismissing an earlier dialog, so the close helpers
        // only reach this newest one.
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .content(content)
                .positiveText(R.string.enter)
                .negativeText(R.string.cancel)
                .onPositive(ok)
                .onNegative(cancel)
                .build();
        // When keepOnTouchOutside is true, touches outside no longer cancel the dialog. When it is
        // false, the builder default is kept.
        if (keepOnTouchOutside) {
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void showTipDialog(String content, MaterialDialog.SingleButtonCallback ok
            , MaterialDialog.SingleButtonCallback cancel) {
        // Same prompt without touching outside-touch behaviour, so the builder default applies.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .content(content)
                .positiveText(R.string.enter)
                .negativeText(R.string.cancel)
                .onPositive(ok)
                .onNegative(cancel)
                .build();
        progressDialog.show();
    }

    public void showTipDialog(final String content, MaterialDialog.SingleButtonCallback ok) {
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        // A single confirm button. There is no negative action, so ok is the only callback.
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .content(content)
                .positiveText(R.string.enter)
                .onPositive(ok)
                .build();
        progressDialog.show();
    }

    @Override
    public void showProgressDialog(final String content) {
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        // Closes the earlier dialog first, unlike the other show methods, so repeated calls do not
        // stack spinners.
        closeProgressNowDialog();
        // progress(true, 0) makes an indeterminate spinner, and linkColor tints links in the
        // content.
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .content(content)
                .progress(true, 0).linkColor(getAct().getResources().getColor(R.color.blue_bg))
                .build();
        progressDialog.show();
    }
    public void showProgressDialog(final String content,boolean cancelOutside) {
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        // cancelOutside decides whether a touch outside dismisses the spinner.
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .content(content)
                .progress(true, 0)
                .canceledOnTouchOutside(cancelOutside)
                .build();
        progressDialog.show();
    }
    public void showProgressDialog() {
        if (weakReference == null || weakReference.get() == null) {
            return;
        }

        // No content and a transparent background, so only the spinner itself shows.
        progressDialog = new MaterialDialog.Builder(weakReference.get())
                .progress(true, 0)
                .backgroundColor(getAct().getResources().getColor(R.color.transparent))
                .build();
        progressDialog.show();
    }

    /**
     * 关闭立即弹出框
     */
    public void closeProgressNowDialog() {
        // Dismisses right away, with no delay, and only when the current dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // The dismissal fires 300 ms later and acts on the dialog that was current when
                // this method was called.
                final MaterialDialog dialog = progressDialog;
                // If the page is destroyed within the 300 ms, onDestroy drops this pending post
                // and closes the dialog directly instead.
                mHandler.postDelayed(() -> {
                    if (dialog!=null) {
                        dialog.dismiss();
                    }
                },300);
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public static String[] callPhone() {
        // A new array on each call, so callers may change it without affecting later callers.
        String[] pp = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
        };
        return pp;
    }

    public static String[] phoneImg() {
        // Camera only.
        String[] pp = new String[]{
                Manifest.permission.CAMERA,
        };
        return pp;
    }

    public static String[] getLocations() {
        // Coarse and fine location plus Wi-Fi state.
        String[] locations = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
        };
        return locations;
    }

    public static String[] getBluetooth() {
        // Both location permissions plus Bluetooth admin, scan and connect.
        String[] bluetooth = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,

                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,

        };

        return bluetooth;
    }

    public static String[] getBluetooths() {
        // Only the two location permissions.
        String[] bluetooths = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        return bluetooths;
    }
    /**
     * 没有权限弹出位置设置
     *
     * @param view
     */
    public void openGPS(Context view) {
        // Shows a fixed notice, then opens the system location settings. The result arrives in
        // this activity's onActivityResult with request code 3000.
        Toast.makeText(view, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3000);
    }

    //进入权限设置端口
    public void startAppSetting() {
        // Opens this app's details screen in system settings, addressed by a package: URI built
        // from the running package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    public void arouterGoPage(String page) {
        // Navigating with this activity as context lets the transition animations apply. The
        // default is a slide in from the right.
        ARouter.getInstance().
                build(page)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    public void arouterGoPage(String page, String key, String value) {
        // Adds one string extra before the default slide transition.
        ARouter.getInstance()
                .build(page)
                .withString(key, value)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }
    public void arouterGoPage(String page, int... res) {
        // res must hold at least two animation ids, enter then exit. Fewer throws
        // ArrayIndexOutOfBoundsException.
        ARouter.getInstance().
                build(page)
                .withTransition(res[0], res[1])
                .navigation(this);
    }
    public void arouterGoPage(String page, String key, String value, int... res) {
        ARouter.getInstance().
                build(page)
                .withTransition(res[0], res[1])
                .withString(key, value)
                .navigation(this);
    }
    public void arouterGoPage(String page, Bundle bundle, int... res) {
        // Passes the bundle as extras, with caller-chosen enter and exit animations.
        ARouter.getInstance().
                build(page)
                .with(bundle)
                .withTransition(res[0], res[1])
                .navigation(this);
    }

    public void arouterGoPage(String page, Bundle bundle,String key, String value) {
        // Route with a bundle and a string extra, using the default slide transition.
        ARouter.getInstance().
                build(page)
                .withString(key, value)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    public void arouterGoPage(String page, Bundle bundle) {
        // Route with a bundle and the default slide transition.
        ARouter.getInstance().
                build(page)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);
    }

    public void arouterGoPageBottom(String page, Bundle bundle) {
        // Same as the bundle form, but slides vertically using the bottom animations.
        ARouter.getInstance().
                build(page)
                .with(bundle)
                .withTransition(R.anim.move_bottom_in,R.anim.move_bottom_out)
                .navigation(this);
    }

    public void finish(int... res) {
        hideInputPanel();
        super.finish();
        // overridePendingTransition must follow finish to replace the closing animation. res needs
        // at least two ids.
        overridePendingTransition(res[0], res[1]);
    }

    public void finishBottom() {
        hideInputPanel();
        super.finish();
        // Closes with the bottom animations, pairing with arouterGoPageBottom.
        overridePendingTransition(R.anim.move_bottom_in,R.anim.move_bottom_out);
    }

    @Override
    public void finish() {
        // Every finish path hides the keyboard first, while the focused view still has its window.
        hideInputPanel();
        super.finish();
    }

    /**
     * 隐藏键盘
     */
    public void hideInputPanel() {
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Returns quietly when the service is missing or nothing has focus.
        if (imm == null)
            return;
        final View focused = getCurrentFocus();
        if (focused == null)
            return;
        imm.hideSoftInputFromWindow(focused.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, goes to onTitleBack. Repeats from a held
        // key and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (onTitleBack())
                return true;
            else
                return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 修复 InputMethodManager 持有页面导致的内存泄漏
     *
     * @param context
     */
    public static void fixInputMethodManagerLeak(Context context) {
        // Clears private input method manager fields that still point at this page's views after
        // it is destroyed.
        if (context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each name is checked in order. A field that is missing, null or not a View is skipped.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // Looks fields up on the runtime class. Where a field is absent or access is
                // refused, the Throwable is caught and the loop moves on to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Clears a field only when its view belongs to this exact context, judged by
                    // identity.
                    if (v_get.getContext() == context) {
                        f.set(imm, null);
                    } else {
                        // A view from another context stops the scan, so the remaining names are
                        // not checked.
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public Handler getHandler() {
        // Returns the same handler the page's helpers post through.
        return mHandler;
    }

    public void login() {
        // Routes to the login page with the default slide transition, without clearing the session
        // the way onEventLogin does.
        arouterGoPage("/One/Key/LoginActivity");
    }

    public boolean doHandleMessage(Message msg) {
        // Hook for messages sent to mHandler. It returns false by default; returning true also
        // runs the base Handler handling.
        return false;
    }

    @Override
    public Activity getAct() {
        // The page itself serves as the Activity for helpers that need one.
        return this;
    }

    @Override
    public String getMeName() {
        // null by default. Subclasses override it to supply a page name.
        return null;
    }

    @Override
    public boolean useFragment() {
        // Defaults to true. Subclasses override it to change the setting.
        return true;
    }

    @Override
    public boolean useEventBus() {
        // Defaults to true. onEventLogin is marked @Subscribe, so it receives EventLogin posts
        // only while this page is registered with the bus.
        return true;
    }

}
