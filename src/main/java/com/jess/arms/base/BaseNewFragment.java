/*
 * Provides a base Fragment that connects an injected presenter, an optional data binding, a
 * per-fragment cache, immersion-bar handling and a message handler, plus helpers for navigation,
 * toasts, tip dialogs and progress dialogs. The view comes from initView in onCreateView, is bound
 * when isBinding is true, and is torn down in onDestroy together with the presenter, pending
 * handler messages and open dialogs. Every lifecycle callback is forwarded to an ImmersionProxy.
 * Resume, unhide and becoming visible each post MSG_SUB_PAGE_SHOW, which OwnerHandler routes back
 * to doHandleMessage. The tip-dialog helpers share the single mTipDlg field, and the progress
 * helpers share progressDialog.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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
 * Fragment基类
 *
 */
public abstract class BaseNewFragment<P extends IPresenter,VDB extends ViewDataBinding> extends Fragment implements IFragment, SubPage,FragmentLifecycleable,ImmersionOwner {
    /**
     * Message id that this class posts whenever the page becomes shown; subclasses recognise it in
     * doHandleMessage.
     */
    public static final int MSG_SUB_PAGE_SHOW = RtEnv.makeMsgID();
    /**
     * Created lazily by provideCache and kept for the fragment's lifetime.
     */
    private Cache<String, Object> mCache;
    /**
     * Non-null only between onAttach and onDetach; the navigation, toast and dialog helpers all
     * build on it.
     */
    protected Context mContext;
    @Inject
    protected P mPresenter;
    /**
     * Handed out through provideLifecycleSubject; nothing in this class pushes events into it.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);
    protected MaterialDialog progressDialog;
    /**
     * Stays null when isBinding returns false.
     */
    private VDB mBinding;
    private View mRootView;
    /**
     * Created during field initialisation, so it runs on the looper of the thread that constructs
     * the fragment; it holds the fragment only weakly.
     */
    public Handler mHandler = new OwnerHandler(this);
    /**
     * Shared by every createTipDlg and showTipDlp variant, so only the most recently created tip
     * dialog is tracked.
     */
    public  Dialog mTipDlg;

    /**
     * Subclasses whose layout is not a data-binding layout return false, so DataBindingUtil.bind
     * is skipped and getBinding returns null.
     */
    public boolean isBinding(){
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept so getRootView and findViewById can work on it later.
        mRootView = initView(inflater,container,savedInstanceState);
        if(isBinding()){
          mBinding = DataBindingUtil.bind(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    public VDB getBinding() {
        return mBinding;
    }

    /**
     * 获取 Fragment 缓存实例
     */
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            // The cache is built from the app component reached through the host activity, so the
            // first call needs the fragment to be attached.
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    protected View getRootView() {
        return mRootView;
    }

    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
        // Runs before onCreateView, so text inflated for this page already uses the replaced
        // display metrics.
        if(isResetFontSize()) initFontSize();
    }

    /**
     * 获取历史记录学校列表
     */
    public List<UICountrySchool> getHistorySchoolList() {
        // Reads the application-wide extras cache, not this fragment's own cache.
        Cache<String, Object> cache = ArmsUtils.obtainAppComponentFromContext(getContext()).extras();
        // A missing or empty extras cache yields null rather than an empty list, so callers must
        // check for null.
        if (cache == null || cache.size() <= 0) {
            return null;
        }
        // Unchecked cast: whatever is stored under this key is assumed to be a list of
        // UICountrySchool.
        return (List<UICountrySchool>) cache.get("CACHE_COMMON_SCHOOL");
    }


    protected  boolean isResetFontSize(){
        return true;
    };

    /**
     * Searches only below the root from initView, so it returns null before onCreateView has run.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return getRootView().findViewById(id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
        // The presenter is released before its reference is dropped, and before the handler and
        // dialogs are cleaned up.
        if (mPresenter != null)
            mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
        // A null token removes every pending message and runnable, including queued showTipDlp
        // steps, so none runs after destruction.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        closeTipDlg();
        closeProgressNowDialog();
        // Unbinding last lets the dialog cleanup above still reach views through the binding.
        if(mBinding!=null) mBinding.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    /**
     * 是否使用eventBus,默认为使用(true)，
     *
     * @return
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
        // Only the transition to shown posts the message; hiding posts nothing.
        if (!hidden) {
            if (mHandler != null) mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
        // Unlike the hide and visibility paths, this message carries Constant.MSG_HAVE_CHANGER as
        // its obj, so doHandleMessage can tell a resume apart from the other show events.
        if (mHandler != null)
            mHandler.sendMessage(Message.obtain(mHandler, MSG_SUB_PAGE_SHOW, Constant.MSG_HAVE_CHANGER));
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
        if (isVisibleToUser) {
            if (mHandler != null) mHandler.sendEmptyMessage(MSG_SUB_PAGE_SHOW);
        }
    }

    @Override
    public String getMeUrl() {
        // The fully qualified class name serves as this page's identifier.
        return getClass().getName();
    }

    @Override
    public String getMeName() {
        return null;
    }

    @Override
    public Activity getAct() {
        return getActivity();
    }

    @Override
    public Page getPage() {
        // Throws ClassCastException if the host activity does not implement Page.
        return (Page) getActivity();
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void toast(String text) {
        // Needs an attached host activity that implements Page.
        getPage().toast(text);
    }

    protected boolean isSettingBar(){
        return true;
    }

    /**
     * Keeps only a weak reference so pending messages do not hold a destroyed fragment in memory.
     */
    private static class OwnerHandler extends Handler {
        WeakReference<BaseNewFragment> ownerPage;

        private OwnerHandler() {
        }

        public OwnerHandler(BaseNewFragment page) {
            ownerPage = new WeakReference<BaseNewFragment>(page);
        }

        @Override
        public void handleMessage(Message msg) {
            // Holds doHandleMessage's result; it stays false when that call throws.
            boolean noCatchException = false;
            try {
                // If the fragment has already been collected, get() returns null and the resulting
                // exception is caught below, so the message is dropped.
                noCatchException = ownerPage.get().doHandleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a true result from doHandleMessage falls through to Handler's own
            // handleMessage.
            if (noCatchException) {
                super.handleMessage(msg);
            }

        }
    }

    /**
     * The four lazy and visibility hooks below only log; subclasses override them.
     */
    public void onLazyBeforeView() {
        Log.d("111111", "onLazyBeforeView() called");
    }

    public void onLazyAfterView() {
        Log.d("111111", "onLazyAfterView() called");
    }

    public void onVisible() {
        Log.d("111111", "onVisible() called");
    }

    public void onInvisible() {
        Log.d("111111", "onInvisible() called");
    }

    /**
     * Returns false, so immersion-bar setup is not enabled by default.
     */
    public boolean immersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
        // keyboardEnable makes the bar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Default returns false, so messages stop here unless a subclass handles them.
     */
    public boolean doHandleMessage(Message msg) {
        return false;
    }

    public void startAppsSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page in system settings, where permissions can be granted.
        intent.setData(Uri.parse("package:" + getAct().getPackageName()));
        startActivity(intent);
    }

    /**
     * Each static group below returns a fresh array on every call, so callers may modify it.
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
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
        };
    }

    /**
     * Union of the location, storage, phone-state and call permissions used by the static groups
     * above, without CAMERA.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,

    };

    public void openGPS(final Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        //转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back to this fragment's onActivityResult with request code 3000.
        startActivityForResult(intent, 3000); //设置完成后返回到原来的界面
    }
    ///////////////////////// AROUTER///////////////////////////////////////////////

    protected void arouterGoPage(String page) {
        // Uses the same right-in, left-out transition as the overloads that take extras.
        ARouter.getInstance().build(page)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(mContext);
    }

    /**
     * Mirrors arouterGoPage with reversed animations, for a page that slides in from the left.
     */
    protected void arouterGoLeftPage(String page) {
        ARouter.getInstance().build(page)
                .withTransition(R.anim.move_left_in, R.anim.move_right_out)
                .navigation(mContext);
    }

    protected void arouterGoPage(String page,String key,String v) {
        ARouter.getInstance().build(page)
                .withString(key,v)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(mContext);
    }
    /**
     * Only anim[0] and anim[1] are used; passing fewer than two ids throws
     * ArrayIndexOutOfBoundsException.
     */
    protected void arouterGoPage(String page,int... anim) {
        ARouter.getInstance().build(page)
                .withTransition(anim[0], anim[1])
                .navigation(mContext);
    }
    protected void arouterGoPage(String page,Bundle bundle) {
        // The bundle's entries become the target page's extras.
        ARouter.getInstance().build(page)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(mContext);
    }

    /**
     * Slides the target page in and out vertically instead of horizontally.
     */
    public void arouterGoPageBottom(String page) {
        ARouter.getInstance().build(page)
                .withTransition(R.anim.move_bottom_in, R.anim.move_bottom_out)
                .navigation(mContext);
    }

    public void arouterGoPageBottom(String page, Bundle bundle) {
        ARouter.getInstance().build(page)
                .with(bundle)
                .withTransition(R.anim.move_bottom_in, R.anim.move_bottom_out)
                .navigation(mContext);
    }
     /////////////////////////dialog //////////////////////////////////////////////////

    /**
     * 显示dialog
     *
     * @param tip
     * @param dlgType 0:normal  //2: success //3 :error  //4: warning
     */
    public void showTipDialog(String tip, int dlgType) {
        // The log line is written even for type values that show nothing.
        Timber.tag("showTipDialog").i( tip + "----" +dlgType);
        // Types 2, 3 and 4 use styled toasts with the icon for success, error or warning; type 0
        // uses a plain toast; any other value shows nothing.
        switch (dlgType) {
            case 2:
                UniversalToast.makeText(mContext,tip, Toast.LENGTH_SHORT,1)
                        .setColor(R.color.my_color)
                        .showSuccess();
                break;
            case 3:
                UniversalToast.makeText(mContext,tip, Toast.LENGTH_SHORT,1)
                        .setColor(R.color.my_color)
                        .showError();
                break;
            case 4:
                UniversalToast.makeText(mContext,tip, Toast.LENGTH_SHORT,1)
                        .setColor(R.color.my_color)
                        .showWarning();
                break;
            case 0: //normal
                UniversalToast.makeText(mContext,tip,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void showTipDialog(String content,
                              MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative,
                              boolean keepOnTouchOutside) {
        // With no host activity the call silently shows nothing.
        if (getAct() != null) {
            // Stored in progressDialog, so closeProgressNowDialog also dismisses this confirm
            // dialog, and a later progress dialog replaces the reference.
            progressDialog = new MaterialDialog.Builder(getAct()).content(content).positiveText(R.string.enter)
                    .negativeText(R.string.cancel).onPositive(onPositive)
                    .onNegative(onNegative)
                    .build();
            if (keepOnTouchOutside) {
                // When keepOnTouchOutside is true, touching outside the dialog does not cancel it.
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        }
    }

    /**
     * Unlike the no-argument variant, this and the other View-based variants do not close an open
     * tip dialog first; mTipDlg is just replaced.
     */
    private void createTipDlg(int resId) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(mContext).inflate(resId, null);
        mTipDlg.setContentView(dialogView);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // This final setCancelable(false) overrides the earlier true settings, so neither the back
        // key nor an outside touch closes the dialog; it must be closed through closeTipDlg.
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }
    public void createTipDlg(View dialogView) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(dialogView);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }

    /**
     * Same as the View variant, but the window is sized to the given width and height, in pixels
     * or LayoutParams constants.
     */
    private void createTipDlg(View view, int width, int height) {
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }
    protected boolean isShowTipDlg() {
        return mTipDlg != null && mTipDlg.isShowing();
    }

    /**
     * Builds the shared dialog_common_tip layout that every text-based showTipDlp fills in, after
     * closing any tip dialog still showing.
     */
    private void createTipDlg() {
        closeTipDlg();
        mTipDlg = new Dialog(mContext, R.style.TipDialog);
        mTipDlg.setCancelable(true);
        mTipDlg.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_tip, null);
        mTipDlg.setContentView(view);
        Window window = mTipDlg.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mTipDlg.setCancelable(false);
        mTipDlg.show();
    }


    /**
     * Each showTipDlp below creates the dialog and then posts a separate step that fills its
     * views.
     */
    public void showTipDlp(final String title,final String content,final View.OnClickListener onPositive) {
        try {
            // On the main thread the dialog is created immediately; on another thread creation is
            // posted to mHandler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }

            // Filling is always posted to the same handler as creation, which runs in order, so it
            // happens after mTipDlg exists on both paths.
            mHandler.post(() ->{
                    ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                    ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                // Single-button form: the title is shown, the cancel button and divider are
                // hidden, and only the sure button gets a listener.
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                    mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }

    public void showTipDlp(final String title,final String content,final String sureText, final View.OnClickListener onPositive) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }

            mHandler.post(() ->{
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sureText);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Shows an image in place of body text: the content view is hidden and tip_img shows imgId as
     * its background.
     */
    public void showTipDlp(final String title,final int imgId,final String sureText, final View.OnClickListener onPositive) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }

            mHandler.post(() ->{
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setVisibility(View.GONE);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sureText);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(imgId);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }


    /**
     * Sets only the body text and the sure listener; the title and cancel button keep the
     * visibility and state defined in the layout.
     */
    public void showTipDlp(final String content, final View.OnClickListener onPositive) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }

                mHandler.post(() ->{
                    ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                        mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                    mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
                });
        } catch (Exception e) {
            Timber.e("showTipDlp" + e);
            e.printStackTrace();
        }
    }


    /**
     * Two-button form: the title is hidden, the divider is shown, and each button gets its own
     * listener.
     */
    public void showTipDlp(final String content, final View.OnClickListener onPositive, final View.OnClickListener onNegative) {
        try {
           if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }

            mHandler.post(() ->{
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(onNegative);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }
    /**
     * Same as the two-button form, plus custom button labels and an image shown through tip_img.
     */
    public void showTipDlp(final String content,final String cancelText,final String sureText,final int imgId,
                           final View.OnClickListener onPositive, final View.OnClickListener onNegative) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }
            mHandler.post(() ->{
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(onNegative);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(cancelText);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sureText);
                mTipDlg.findViewById(R.id.tip_img).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tip_img).setBackgroundResource(imgId);

                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }
    /**
     * Two-button form with custom labels and no image.
     */
    public void showTipDlp(final String content,final String cancelText,final String sureText,
                           final View.OnClickListener onPositive, final View.OnClickListener onNegative) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }
            mHandler.post(() ->{
                ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(onNegative);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_cancel)).setText(cancelText);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_sure)).setText(sureText);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.GONE);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Here the title argument fills the body view, tv_content_tilte, and the content argument
     * fills the title view.
     */
    public void showTipDlp(final String content,final String title, final View.OnClickListener onPositive, final View.OnClickListener onNegative) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg();
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg());
            }
            mHandler.post(() ->{
               ((TextView) mTipDlg.findViewById(R.id.tv_content_tilte)).setText(title);
                mTipDlg.findViewById(R.id.tipDlg_cancel).setOnClickListener(onNegative);
                ((TextView) mTipDlg.findViewById(R.id.tipDlg_title)).setText(content);
                mTipDlg.findViewById(R.id.tipDlg_title).setVisibility(View.VISIBLE);
                mTipDlg.findViewById(R.id.tipDlg_sure).setOnClickListener(onPositive);
                mTipDlg.findViewById(R.id.tipDlg_divider).setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }



    /**
     * Shows a caller-built view at wrap-content size; the caller sets up any buttons and listeners
     * on that view.
     */
    protected void showTipDlp(final View view) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view);
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg(view));
            }
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }
    /**
     * The w and h arguments go straight into the window layout params.
     */
    protected void showTipDlp(final View view,final int w,final int h) {
        try {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createTipDlg(view,w,h);
            } else if (mHandler != null) {
                mHandler.post(() ->createTipDlg(view,w,h));
            }
        } catch (Exception e) {
            Timber.e( "showTipDlp" + e);
            e.printStackTrace();
        }
    }

    /**
     * Gives the same result as isShowTipDlg.
     */
    protected boolean isShowTiping() {
        return mTipDlg != null && mTipDlg.isShowing();
    }

    protected void dialogHideInput(){
        if(mTipDlg != null) {
            // Hides the keyboard only when a view inside the tip dialog has focus; otherwise
            // nothing happens.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = mTipDlg.getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏输入法
     */
    public static void HideKeyboard(View v)
    {
        // Static, so it works from any view; it uses the application window token of the given
        // view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
        }
    }


    public void closeTipDlg() {
        try {
            // Only dismisses; mTipDlg keeps pointing to the closed dialog, and isShowTipDlg then
            // reports false.
            if (mTipDlg != null && mTipDlg.isShowing()) {
                mTipDlg.dismiss();
            }
        } catch (Exception e) {
            Timber.e( "closeTipDlg" + e);
            e.printStackTrace();
        }
    }

    /**
     * Closes any dialog held in progressDialog first, unlike the other two overloads, which just
     * overwrite the field.
     */
    public void showProgressDialog(String message) {
        closeProgressNowDialog();
        // progress(true, 0) makes an indeterminate spinner, so no progress value needs updating.
        progressDialog = new MaterialDialog.Builder(mContext)
                .content(message)
                .progress(true, 0)
                .linkColor(getAct().getResources().getColor(R.color.blue_bg))
                .build();
        progressDialog.show();
    }

    public void showProgressDialog(String message, boolean isTouch) {
        progressDialog = new MaterialDialog.Builder(mContext)
                .content(message)
                .progress(true, 0)
                .canceledOnTouchOutside(isTouch)
                .build();
        progressDialog.show();
    }

    public void showProgressDialog() {
        // Has no message and a transparent background, so only the spinner is visible.
        progressDialog = new MaterialDialog.Builder(mContext)
                .progress(true, 0)
                .backgroundColor(getAct().getResources().getColor(R.color.transparent))
                .build();
        progressDialog.show();
    }

    public void closeProgressNowDialog() {
        // Any dialog held in progressDialog counts, including the confirm dialog from
        // showTipDialog.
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


    protected UITitleBar initTitle(String title, View parent) {
        // The parent must contain a UITitleBar with id title_bar, or the calls below throw
        // NullPointerException.
        UITitleBar titleBar = parent.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.qmui_config_color_white));
        titleBar.setTitle(title);
        titleBar.setTitleColor(getResources().getColor(R.color.blk_a));
        return titleBar;
    }

    protected LoadService setEmptyInfo(Object obj, Callback.OnReloadListener listener) {
        // Wraps the target with LoadSir's default configuration; the returned service switches
        // between loading, empty and content states, and listener fires on reload.
        return LoadSir.getDefault().register(obj, listener);
    }

    protected <T> LoadService setEmptyInfo(Object obj, Callback.OnReloadListener listener, Convertor<T> convertor) {
        // The convertor maps result data of type T to the callback state to show.
        return LoadSir.getDefault().register(obj, listener, convertor);
    }




    /**
     * 重新设置字体大小
     */
    public void initFontSize() {
        // The DisplayMetrics object from getResources is changed in place, so the new values
        // affect everything that uses these Resources, not just this fragment.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        float o_scaledDensity = dm.scaledDensity;
        int o_densityDpi = dm.densityDpi;
        float o_density = dm.density;

        // Each stored value defaults to the current metric, so with nothing stored the metrics
        // stay as they are.
        float scaledDensity = AppPreferenceUtil.getFloat(mContext, "scaledDensity", o_scaledDensity);
        int densityDpi = AppPreferenceUtil.getInt(mContext, "densityDpi", o_densityDpi);
        float density = AppPreferenceUtil.getFloat(mContext, "density", o_density);

        // 设置公共变量
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = densityDpi;
        dm.density = density;
    }


}
