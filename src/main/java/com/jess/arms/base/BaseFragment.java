/*
 * Abstract base for MVP-style fragments that bundles lifecycle plumbing and screen helpers. It
 * holds an injected presenter, a lazily built fragment cache, and an Rx lifecycle subject, and it
 * forwards each lifecycle callback to an ImmersionProxy. Whenever the fragment resumes, is
 * unhidden or becomes user-visible, it posts MSG_SUB_PAGE_SHOW to its own OwnerHandler, which
 * hands every message to the overridable doHandleMessage. Tip dialogs share the mTipDlg field and
 * that handler: the dialog is built at once on the main thread or posted otherwise, and its
 * content is always filled by a later posted runnable. onDestroy tears down the presenter, clears
 * the handler queue and closes both kinds of dialog.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.evvovik.android.stock.util.Constant;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.helper.stock.runtime.RtEnv;
import com.helper.stock.runtime.interfaces.Page;
import com.helper.stock.runtime.interfaces.SubPage;
import com.jess.arms.R;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Subclasses supply the view through initView, which onCreateView calls directly, and may override
 * doHandleMessage to react to messages delivered by the fragment's handler.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, SubPage, FragmentLifecycleable, ImmersionOwner {

    /**
     * Static, so every instance uses the same id; it is posted on resume, unhide and visible-hint
     * so subclasses can refresh when the page appears.
     */
    public static final int MSG_SUB_PAGE_SHOW = RtEnv.makeMsgID();
    /**
     * Returned by provideLifecycleSubject. A BehaviorSubject replays the most recent event to each
     * new subscriber, so late subscribers still learn the current lifecycle state.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Filled by dependency injection. It is destroyed and set to null in onDestroy, so code
     * running after that point must not use it.
     */
    @Inject
    protected P mPresenter;
    /**
     * Set in onAttach and cleared in onDetach. Navigation, toasts, tip dialogs and progress
     * dialogs all build from it, so they need the fragment to be attached.
     */
    protected Context mContext;

    /**
     * Holds only the most recently created tip dialog; closeTipDlg, isShowTipDlg and the posted
     * content-filling runnables all act on whatever this field refers to when they run.
     */
    public Dialog mTipDlg;
    /**
     * Shared by the progress spinners and the confirm/cancel MaterialDialog from showTipDialog, so
     * closeProgressNowDialog closes whichever of them was created last.
     */
    protected MaterialDialog progressDialog; //单独的一个dialog 给外部使用
    /**
     * Covers location, Wi-Fi state, storage, phone state and calling together; the static helpers
     * below return smaller subsets of these permissions.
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
     * Created during construction, so the handler is bound to the Looper of the thread that
     * constructs the fragment. It holds the fragment only weakly, so a queued message does not
     * keep a destroyed fragment reachable through the handler.
     */
    public Handler mHandler = new OwnerHandler(this);

    /**
     * Built lazily by provideCache and then reused for the life of this instance.
     */
    private Cache<String, Object> mCache;

    /**
     * 是否使用 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 获取 {@link Fragment} 的缓存, 首次调用时从 AppComponent 创建
     */
    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Lazy creation under the method's lock means concurrent first calls build only one cache.
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    /**
     * Final so subclasses cannot substitute another subject; lifecycle-bound Rx code relies on
     * this instance.
     */
    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * Saves the context before anything else can use it; it stays valid until onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy is created in a field initializer, so it already exists when this runs.
        mImmersionProxy.onCreate(savedInstanceState);
        // The default isResetFontSize returns true, so each subclass overwrites the display
        // metrics on creation unless it overrides that method.
        if (isResetFontSize()) {
            initFontSize();
        }

    }

    /* 用来获取 用户填写的学校 */
    public List<UICountrySchool> getHistorySchoolList() {
        // Reads the app-wide extras cache rather than this fragment's cache. It returns null when
        // the cache is missing or empty; if the cache has other entries but no school entry, get
        // yields null and that null is returned too.
        Cache<String, Object> cache = ArmsUtils.obtainAppComponentFromContext(getContext()).extras();
        if (cache != null && cache.size() > 0) {
            List<UICountrySchool> o = (List<UICountrySchool>) cache.get("CACHE_COMMON_SCHOOL");
            return o;
        }
        return null;
    }

    /**
     * The whole view comes from the subclass's initView; this class adds no wrapper view around
     * it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
        // Presenter teardown happens before its reference is dropped, so the presenter can release
        // resources tied to this view.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        // A null token removes every pending callback and message, including dialog-building and
        // content-filling runnables not yet run, so none of them touches the fragment after
        // destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Both dialogs are closed here so no window stays attached after the fragment is
        // destroyed.
        closeTipDlg();
        closeProgressNowDialog();
    }

    /**
     * After detach mContext is null, so helpers that build dialogs, toasts or routes from it must
     * not be called.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
        // Only the transition to shown posts the show message; hiding posts nothing.
        if (!hidden) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
        if (mHandler != null) {
            // Unlike the unhide and visible-hint paths, this message carries
            // Constant.MSG_HAVE_CHANGER in msg.obj, so doHandleMessage can tell a resume apart
            // from the other two triggers.
            mHandler.sendMessage(Message.obtain(mHandler, MSG_SUB_PAGE_SHOW, Constant.MSG_HAVE_CHANGER));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
        // A page in a pager can therefore receive MSG_SUB_PAGE_SHOW from both this hint and
        // onResume for the same appearance.
        if (isVisibleToUser) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
            }
        }
    }

    /**
     * 初始化沉浸式，使用 {@link ImmersionBar#with(Fragment)} 初始化沉浸式
     */
    @Override
    public void initImmersionBar() {
        // keyboardEnable(true) asks the ImmersionBar library to adjust the layout when the soft
        // keyboard appears.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    // 前往设置
    public void startAppsSetting() {
        // Builds a "package:<name>" URI from the host activity's package, so the system opens this
        // app's own details page; getAct() must be non-null.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getAct().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Each helper returns a fresh array, so callers may change the result without affecting later
     * calls.
     */
    public static String[] phoneImg() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    public static String[] callPhone() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
    }

    public static String[] getLocations() {
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,//手机定位权限
                Manifest.permission.ACCESS_FINE_LOCATION,//手机定位权限
                Manifest.permission.ACCESS_WIFI_STATE,//手机定位权限
        };
    }

    //去设置定位
    public void openGPS(Context context) {
        // The toast uses the passed context, but the settings screen is started through this
        // fragment, so it must be attached.
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result returns to this fragment's onActivityResult with request code 3000, which a
        // subclass must match to react.
        startActivityForResult(intent, 3000);
    }

    /**
     * Forward navigation: the new page slides in from the right while the current one leaves to
     * the left.
     */
    protected void arouterGoPage(String url) {
        ARouter.getInstance().
                build(url).
                withTransition(R.anim.move_right_in, R.anim.move_left_out).
                navigation(mContext);
    }

    /**
     * Reverse direction of arouterGoPage, sliding in from the left and out to the right, for a
     * backward-looking transition.
     */
    protected void arouterGoLeftPage(String url) {
        ARouter.getInstance().
                build(url).
                withTransition(R.anim.move_left_in, R.anim.move_right_out).
                navigation(mContext);
    }

    /**
     * Adds a single string extra under key; the target page reads it with the same key.
     */
    protected void arouterGoPage(String url, String key, String cotent) {
        ARouter.getInstance().
                build(url).withString(key, cotent).
                withTransition(R.anim.move_right_in, R.anim.move_left_out).
                navigation(mContext);
    }

    /**
     * anim[0] is the enter animation and anim[1] the exit one; fewer than two values throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    protected void arouterGoPage(String url, int... anim) {
        ARouter.getInstance().
                build(url).
                withTransition(anim[0], anim[1]).
                navigation(mContext);
    }

    /**
     * All extras in bundle are passed to the target page along with the default forward animation.
     */
    protected void arouterGoPage(String url, Bundle bundle) {
        ARouter.getInstance().
                build(url).
                with(bundle).
                withTransition(R.anim.move_right_in, R.anim.move_left_out).
                navigation(mContext);
    }

    /**
     * Vertical transition used for pages presented from the bottom of the screen.
     */
    public void arouterGoPageBottom(String url) {
        ARouter.getInstance().
                build(url).
                withTransition(R.anim.move_bottom_in, R.anim.move_bottom_out).
                navigation(mContext);
    }

    public void arouterGoPageBottom(String url, Bundle bundle) {
        ARouter.getInstance().
                build(url).
                with(bundle).
                withTransition(R.anim.move_bottom_in, R.anim.move_bottom_out).
                navigation(mContext);
    }

    /**
     * Uses the runtime class, so a subclass a.b.HomeFragment returns "a.b.HomeFragment", not this
     * base class's name.
     */
    @Override
    public String getMeUrl() {
        return this.getClass().getName();
    }

    public void showTipDialog(String info, int type) {
        Timber.tag("showTipDialog").i(info + "----" + type);
        // type 0 shows a plain toast, 2 success, 3 error and 4 warning styles; 1 and any other
        // value only log the text.
        switch (type) {
            case 0:
                UniversalToast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                break;
            case 2:
                UniversalToast.makeText(mContext, info, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showSuccess();
                break;
            case 3:
                UniversalToast.makeText(mContext, info, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showError();
                break;
            case 4:
                UniversalToast.makeText(mContext, info, Toast.LENGTH_SHORT, 1).setColor(R.color.my_color).showWarning();
                break;
            default:

                break;
        }
    }

    /**
     * Nothing is shown when the fragment has no activity. The dialog is stored in progressDialog,
     * replacing any reference held there without dismissing it.
     */
    public void showTipDialog(String info, final MaterialDialog.SingleButtonCallback sureCallback, final MaterialDialog.SingleButtonCallback cancelCallback, boolean keepOnTouchOutside) {
        if (getAct() != null) {
            progressDialog = new MaterialDialog.Builder(getAct())
                    .content(info)
                    .positiveText(R.string.enter)
                    .negativeText(R.string.cancel)
                    .onPositive(sureCallback)
                    .onNegative(cancelCallback)
                    .build();
            // Passing true makes outside taps leave the dialog open; with false the builder's
            // default outside-tap behaviour is kept.
            if (keepOnTouchOutside) {
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        }
    }

    /**
     * The final setCancelable(false) overrides the earlier true, so the dialog ends up not
     * cancelable and stays until closeTipDlg or a caller's listener dismisses it.
     */
    private void createTipDlg(int layoutId) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        final View dialogView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mTipDlg.setContentView(dialogView);
        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * Unlike the no-argument variant, this does not close the previous tip dialog first; it only
     * replaces the reference in mTipDlg. dialogView must not already have a parent.
     */
    public void createTipDlg(final View dialogView) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(dialogView);
        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * w and h are window layout sizes in pixels or the WRAP_CONTENT/MATCH_PARENT constants,
     * applied to the dialog window as given.
     */
    private void createTipDlg(final View dialogView, int w, int h) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(dialogView);
        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = w;//设置宽度
        lp.height = h;//设置高度
        dialogWindow.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * 提示框是否正在显示
     */
    protected boolean isShowTipDlg() {
        // Becomes false once the dialog is dismissed, even though mTipDlg still refers to it.
        return mTipDlg != null && mTipDlg.isShowing();
    }

    /**
     * This dismisses the dialog already in mTipDlg before assigning a new one, so only the
     * newest stays on screen, and isShowTipDlg and closeTipDlg see that one.
     */
    private void createTipDlg() {
        closeTipDlg();
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_tip, null);
        mTipDlg.setContentView(dialogView);
        Window dialogWindow = mTipDlg.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    public void showTipDlp(final String title, final String str, final View.OnClickListener click1) {
        try {
            // Comparing the main Looper with the current thread's Looper decides whether the
            // dialog can be built immediately.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // Posted in both branches. The handler runs runnables in FIFO order, so when creation
            // was also posted, this filling step runs after it and finds the new dialog in
            // mTipDlg.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click1);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * 带标题和单个按钮文字
     */
    public void showTipDlp(final String title, final String content, final String right, final View.OnClickListener click) {
        // Same flow as the title-and-content overload, but the confirm button also gets the
        // caller's text in right.
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(right);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * 带图片、标题和单个按钮
     */
    public void showTipDlp(String str, int img, String left, View.OnClickListener click2) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // In this variant the content view is hidden and str goes into the title view instead;
            // the image is shown with img as its background resource and left becomes the confirm
            // button text.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(left);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click2);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(img);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }


    public void showTipDlp(final String str, OnClickListener click) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // Only the content text and confirm listener are set; the title and cancel button keep
            // whatever visibility the layout defines, and the divider is made visible.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * 确定和取消按钮
     */
    public void showTipDlp(final String str, OnClickListener click, final OnClickListener canel) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // The title is hidden and both buttons get listeners: click for confirm and canel for
            // cancel.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(canel);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    //左右按钮
    public void showTipDlp(final String str, final String left,
                           final String right,
                           int img,
                           final OnClickListener click1,
                           final OnClickListener click2) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // Texts are swapped relative to the listeners' order: left labels the cancel button,
            // which runs click2, and right labels the confirm button, which runs click1. The image
            // is shown with img as its background.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(click2);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(left);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click1);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(right);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(img);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    //左右按钮
    public void showTipDlp(final String str,
                           final String left,
                           final String right,
                           final OnClickListener click1,
                           final OnClickListener click2) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // Same button mapping as the image variant above, without the image: left and click2
            // on cancel, right and click1 on confirm.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(click2);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(left);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click1);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(right);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }


    //带标题的左右按钮
    public void showTipDlp(
            final String title,
            final String str,
            final OnClickListener click2,
            final OnClickListener click1) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                /*
                 * 在主线程执行动作
                 */
                createTipDlg();
            } else {
                /*
                 * 在子线程执行动作
                 */
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg());
                }
            }
            // The parameter order is reversed: click2 goes to the confirm button and click1 to the
            // cancel button, and the title is made visible.
            mHandler.post(() -> {
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(str);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(click1);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(click2);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Shows a caller-built view as the whole dialog; no content is posted afterwards, so the view
     * must be fully set up before the call.
     */
    protected void showTipDlp(View contenerView) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(contenerView);
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg(contenerView));
                }
            }
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * w and h are passed unchanged to the window layout, as in the private createTipDlg(View, int,
     * int).
     */
    protected void showTipDlp(View contenerView, int w, int h) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(contenerView, w, h);
            } else {
                if (mHandler != null) {
                    mHandler.post(() -> createTipDlg(contenerView, w, h));
                }
            }
        } catch (Exception ex) {
            Timber.e("showTipDlp" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the same result as isShowTipDlg.
     */
    protected boolean isShowTiping() {
        return mTipDlg != null && mTipDlg.isShowing();
    }

    /**
     * Dialog中隐藏输入法
     */
    protected void dialogHideInput() {
        // Works only when a view inside the tip dialog has focus, because that view's window token
        // identifies which window to hide the keyboard for.
        if (mTipDlg != null && mTipDlg.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTipDlg.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Static, so it can be used without a fragment; v must be attached, since its application
     * window token is used.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * The reference in mTipDlg is kept after dismissing. Dismissing can throw when the window is
     * already gone, so failures are logged instead of propagated.
     */
    public void closeTipDlg() {
        try {
            if (mTipDlg != null && mTipDlg.isShowing()) {
                mTipDlg.dismiss();
            }
        } catch (Exception ex) {
            Timber.e("closeTipDlg" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * The builder uses mContext, but the colours use getAct(), so the fragment must be attached to
     * an activity. Each call closes the dialog already in progressDialog before replacing it.
     */
    public void showProgressDialog(String progress) {
        // The builder takes mContext, while the colours are read through getAct(), so both must be
        // non-null.
        closeProgressNowDialog();
        progressDialog = new MaterialDialog.Builder(mContext)
                .content(progress)
                .progress(true, 0)
                .linkColor(getAct().getResources().getColor(R.color.blue_bg))
                .backgroundColor(getAct().getResources().getColor(R.color.transparent)) // 重点:透明
                .build();
        progressDialog.show();
    }

    /**
     * Unlike the single-argument overload, this neither closes an existing progress dialog nor
     * sets colours; isTouchClose false keeps outside taps from closing it.
     */
    public void showProgressDialog(String progress, boolean isTouchClose) { //false不能关
        progressDialog = new MaterialDialog.Builder(mContext)
                .content(progress)
                .progress(true, 0)
                .canceledOnTouchOutside(isTouchClose)
                .build();
        progressDialog.show();
    }

    /**
     * 显示不带文字的
     */
    public void showProgressDialog() {
        // Shows only an indeterminate spinner on a transparent background; it also replaces
        // progressDialog without dismissing the previous dialog.
        progressDialog = new MaterialDialog.Builder(mContext)
                .progress(true, 0)
                .linkColor(getAct().getResources().getColor(R.color.ksw_md_solid_checked))
                .backgroundColor(getAct().getResources().getColor(R.color.transparent)) // 重点:透明
                .build();
        progressDialog.show();
    }

    /**
     * 关闭Dialog
     */
    public void closeProgressNowDialog() {
        // Dismisses only a dialog that is currently showing; the reference stays set, and dismiss
        // errors are printed rather than thrown.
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

    /**
     * v must contain a view with id title_bar of type UITitleBar; the bar is returned so callers
     * can add buttons or listeners.
     */
    protected UITitleBar initTitle(String str, View v) {
        /*
         * 初始化title
         */
        UITitleBar titleBar = v.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.qmui_config_color_white));
        titleBar.setTitle(str);
        titleBar.setTitleColor(getResources().getColor(R.color.blk_a));
        return titleBar;
    }

    /**
     * Registers target (an activity, fragment or view) with the default LoadSir instance; the
     * returned LoadService switches between loading, empty, error and success states, and the
     * reload listener runs when the user retries.
     */
    protected LoadService setEmptyInfo(Object target, Callback.OnReloadListener onReloadListener) {
        return LoadSir.getDefault().register(target, onReloadListener);
    }

    /**
     * The convertor maps a result object of type T to the callback state LoadSir should display.
     */
    protected <T> LoadService setEmptyInfo(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        return LoadSir.getDefault().register(target, onReloadListener, convertor);
    }

    /**
     * Returning true passes the message on to Handler.handleMessage after this; subclasses
     * override to handle MSG_SUB_PAGE_SHOW and their own messages.
     */
    public boolean doHandleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Returns null when the fragment is not attached.
     */
    @Override
    public Activity getAct() {
        return this.getActivity();
    }

    /**
     * The cast fails with ClassCastException unless the host activity implements Page.
     */
    @Override
    public Page getPage() {
        return (Page) this.getActivity();
    }

    /**
     * 每个fragment对应一个handler
     *
     * @return 工作主线程上的handler
     * @see SubPage
     */
    // todo 观察这个handler引起的内存泄漏
    @Override
    public Handler getHandler() {
        // This handler is the OwnerHandler created with the fragment; other SubPage code posts to
        // it to reach doHandleMessage.
        return mHandler;
    }


    /**
     * Delegates to the host Page, so it carries the same Page requirement as getPage.
     */
    @Override
    public void toast(String str) {
        this.getPage().toast(str);
    }

    /**
     * Always returns null in this class; subclasses override to give a name.
     */
    @Override
    public String getMeName() {
        return null;
    }

    /**
     * The Class OwnerHandler.
     */
    private static class OwnerHandler extends Handler {

        /**
         * The owner page.
         */
        WeakReference<BaseFragment> ownerPage;

        /**
         * Instantiates a new owner handler.
         */
        private OwnerHandler() {
        }

        /**
         * Instantiates a new owner handler.
         *
         * @param owner the owner
         */
        public OwnerHandler(BaseFragment owner) {
            // A weak reference lets the fragment be collected even while messages for it are
            // queued.
            this.ownerPage = new WeakReference<>(owner);
        }

        /**
         * Handle message.
         *
         * @param msg the msg
         */
        @Override
        public void handleMessage(Message msg) {
            boolean isBaseMsg = false;
            try {
                // If the fragment has been collected, get() returns null and the call throws; the
                // exception is caught and printed, and isBaseMsg stays false.
                isBaseMsg = ownerPage.get().doHandleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only messages the owner reported as handled go on to the superclass.
            if (isBaseMsg) {
                super.handleMessage(msg);
            }
        }
    }


    //-----------------------------------------------------------------------
    //分割线--------- 为新加入的 immersionBar
    //-----------------------------------------------------------------------
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    /**
     * 是否可以实现沉浸式,当为true的时候才可以执行initImmersionBar方法
     *
     * @return the boolean
     */
    @Override
    public boolean immersionBarEnabled() {
        // Subclasses return true to enable immersion handling.
        return false;
    }

    /**
     * Empty hooks; subclasses override the ones they need.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Decides whether onCreate calls initFontSize; subclasses return false to keep the system
     * metrics.
     */
    protected boolean isResetFontSize() {
        return true;
    }

    /**
     * Default true; subclasses override to change it.
     */
    protected boolean isSettingBar() {
        return true;
    }

    /**
     * 初始化字体, 使用保存的缩放参数覆盖系统的显示参数
     */
    public void initFontSize() {
        // getDisplayMetrics returns the Resources' own metrics object, so the assignments below
        // change it in place for every user of these Resources, not only this fragment.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float systemFontScale = metrics.scaledDensity;
        int systemDpiStand = metrics.densityDpi;
        float systemdensity = metrics.density;
        // Each preference falls back to the current system value, so when nothing is stored the
        // metrics are rewritten unchanged.
        float sysScaledDensity = AppPreferenceUtil.getFloat(mContext, "scaledDensity", systemFontScale);//设置的字体变大系数
        int densityDpi = AppPreferenceUtil.getInt(mContext, "densityDpi", systemDpiStand);
        float customDensity = AppPreferenceUtil.getFloat(mContext, "density", systemdensity); //dpi = 160 * density（屏幕像素比）
        // For example, with density 2.75 and a stored scaledDensity of 3.3, sp-based text is drawn
        // 1.2 times larger than the same size in dp.
        metrics.scaledDensity = sysScaledDensity;//设置的字体变大系数
        metrics.densityDpi = densityDpi;
        metrics.density = customDensity;
    }

}
