/*
 * Swaps a content view with placeholder panels for empty, loading and error states. Each show
 * method, or setEmptyType, stores a state and runs one switch. That switch inflates any missing
 * default panel, builds a full-size RelativeLayout holding the three panels on the first run, and
 * appends it to the content view's parent. It then sets visibilities so the chosen panel or the
 * content is seen. Custom panels, default texts and loading colours take effect only if set before
 * that first switch, since panels are inflated and the container is built only once.
 */
package com.evvovik.android.stock.style.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovik.android.stock.style.R;

/**
 * 空视图切换<br/>
 * <p>
 * 可替换空视图方式：<br/>
 * 1.设置替换视图；<br/>
 * 2.隐藏或者显示视图；<br/>
 * 替换视图：<br/>
 * 无数据视图“setEmptyView(View)”；<br/>
 * 加载视图“setLoadingView(View)”；<br/>
 * 错误视图“setErrorView(View)”；<br/>
 * </p>
 * <p>
 * 修改缺省信息<br/>
 * 无数据时“setEmptyMessage”<br/>
 * 加载中“setLoadingMessage”<br/>
 * 错误时“setErrorMessage”<br/>
 * </p>
 */
public class UIEmptyLayoutView {
    /**
     * State codes for setEmptyType; any other value still inflates panels and builds the
     * container, but changes no visibility.
     */
    public static final int TYPE_EMPTY = 1, TYPE_LOADING = 2, TYPE_ERROR = 3, TYPE_CONTENT = 4;
    /**
     * contentView is the caller's real view; the other three are panels, either supplied by the
     * caller or inflated from the library's default layouts on the first switch.
     */
    private View contentView, emptyView, loadingView, errorView;
    /**
     * Starts as TYPE_LOADING, but nothing is shown until a show method or setEmptyType triggers
     * the first switch.
     */
    private int mEmptyType = TYPE_LOADING;// 显示不同的空界面

    /**
     * Error text used when hasNetWork is true; the leading newline is part of the displayed
     * string.
     */
    private String mErrorMessage = "\n获取内容失败，请重试！";
    /**
     * Shown instead of mErrorMessage when showError received false.
     */
    private String mErrorNetworkMessage = "\n似乎没有网络连接...";
    /**
     * Written into the default empty panel only once, when it is inflated, so calling
     * setEmptyMessage after that does not change the built panel.
     */
    private String mEmptyMessage = "\n没有获取到内容哦！";
    private String mLoadingMessage = "";

    /**
     * Drawable ids are reapplied on every switch to the empty or error state, so changing them
     * later takes effect on the next switch; both error ids start as the same image.
     */
    private int emptyDrawableId = R.mipmap.im_k_small, errorDrawableId = R.mipmap.im_dw, errorNetworkDrawableId = R.mipmap.im_dw;


    private Context mContext;
    private LayoutInflater mInflater;
    private RelativeLayout rlayViewLayout;
    private TextView mEmptyMessageView;
    private TextView loadingMessageView;
    private TextView errorMessageView;
    private TextView tv_refresh;
    private ImageView errorImageView;
    private ImageView emptyImageView;
    private UILoadingBar pbLoading;
    /**
     * Set once the overlay container has been built and attached, and never reset, so views
     * supplied afterwards with setEmptyView and the like are not added to it.
     */
    private boolean mViewsAdded;
    /**
     * Defaults to false, so reaching the error state through setEmptyType(TYPE_ERROR) without
     * showError shows the network message and image.
     */
    private boolean hasNetWork;

    private OnClickListener mEmptyButtonClickListener, mErrorButtonClickListener;

    /**
     * Without a content view, setContentView must be called before any show method, since the
     * switch reads the content view's parent and context.
     */
    public UIEmptyLayoutView(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public UIEmptyLayoutView(Context context, View view) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public int getEmptyType() {
        return mEmptyType;
    }

    /**
     * 设置切换View类型（UIEmptyLayoutView.TYPE_*）
     *
     * @param type 切换View类型
     */
    public void setEmptyType(int type) {
        // Switches immediately; for TYPE_ERROR the flag from the last showError call, or false,
        // decides the text.
        this.mEmptyType = type;
        changeEmptyType();
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.mEmptyMessage = emptyMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.mLoadingMessage = loadingMessage;
    }

    public void setErrorNetworkMessage(String errorNetworkMessage) {
        this.mErrorNetworkMessage = errorNetworkMessage;
    }

    public void setErrorNetworkDrawableId(int errorNetworkDrawableId) {
        this.errorNetworkDrawableId = errorNetworkDrawableId;
    }

    public OnClickListener getEmptyButtonClickListener() {
        return mEmptyButtonClickListener;
    }

    public void setEmptyButtonClickListener(OnClickListener onClickListener) {
        this.mEmptyButtonClickListener = onClickListener;
    }

    public OnClickListener getErrorButtonClickListener() {
        return mErrorButtonClickListener;
    }

    public void setErrorButtonClickListener(OnClickListener onClickListener) {
        this.mErrorButtonClickListener = onClickListener;
    }

    private void changeEmptyType() {
        // Inflating defaults first guarantees all three panel fields are non-null before they are
        // added to the container below.
        setDefaultValues();
        if (!mViewsAdded) {
            // The container fills its parent and stacks the three panels centred in the same
            // place; only visibility decides which one is seen.
            RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlayViewLayout = new RelativeLayout(mContext);
            rlayViewLayout.setLayoutParams(rlLayoutParams);

            // Empty and error panels span the full width, while the loading panel wraps its
            // content; all are centred both ways.
            if (emptyView != null) {
                RelativeLayout.LayoutParams emptylayoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                emptylayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                emptylayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rlayViewLayout.addView(emptyView, emptylayoutParams);
            }

            if (loadingView != null) {
                RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                loadingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rlayViewLayout.addView(loadingView, loadingLayoutParams);
            }

            if (errorView != null) {
                RelativeLayout.LayoutParams errorLayoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                errorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                errorLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rlayViewLayout.addView(errorView, errorLayoutParams);
            }
            // The container is appended as the last child of contentView's parent, so contentView
            // must already be attached to a ViewGroup when the first switch runs.
            mViewsAdded = true;
            ((ViewGroup) contentView.getParent()).addView(rlayViewLayout);
        }


        if (contentView != null) {
            switch (mEmptyType) {
                case TYPE_EMPTY:
                    // showViewAnim makes the target visible first; the following lines then hide
                    // the content and the other panels.
                    showViewAnim(emptyView);
                    contentView.setVisibility(View.GONE);

                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (emptyImageView != null) {
                        emptyImageView.setImageResource(emptyDrawableId);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                        // In the empty state the whole overlay is clickable, so a tap anywhere
                        // runs the empty listener; a null listener leaves it with none.
                        rlayViewLayout.setOnClickListener(mEmptyButtonClickListener);
                    }
                    break;
                case TYPE_LOADING:
                    showViewAnim(loadingView);
                    contentView.setVisibility(View.GONE);

                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                        // Clearing the listener keeps taps on the loading overlay from running the
                        // empty action set by an earlier empty state.
                        rlayViewLayout.setOnClickListener(null);
                    }
                    break;
                case TYPE_ERROR:
                    showViewAnim(errorView);
                    contentView.setVisibility(View.GONE);

                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (errorMessageView != null) {
                        // Example: showError(true) shows mErrorMessage with errorDrawableId, while
                        // showError(false) shows mErrorNetworkMessage with errorNetworkDrawableId.
                        errorMessageView.setText(hasNetWork ? mErrorMessage : mErrorNetworkMessage);
                    }
                    if (errorImageView != null) {
                        errorImageView.setImageResource(hasNetWork ? errorDrawableId : errorNetworkDrawableId);
                    }
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.VISIBLE);
                    }
                    // Only the refresh text in the default error panel gets the error listener;
                    // with a custom error view tv_refresh stays null and no listener is attached.
                    if (tv_refresh != null) {
                        tv_refresh.setVisibility(View.VISIBLE);
                        tv_refresh.setOnClickListener(mErrorButtonClickListener);
                    }
                    break;
                case TYPE_CONTENT:
                    // Showing the content hides the overlay and its panels; contentView itself was
                    // made visible again by showViewAnim.
                    showViewAnim(contentView);
                    if (rlayViewLayout != null) {
                        rlayViewLayout.setVisibility(View.GONE);
                        rlayViewLayout.setOnClickListener(null);
                    }
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Makes the target view visible and fades it in with the alpha_in animation, with the duration
     * set to 400 ms.
     */
    private void showViewAnim(View view) {
        Animation anim = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.alpha_in);
        anim.setDuration(400);
        // The listener's callbacks are empty and add no behaviour.
        anim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.setVisibility(View.VISIBLE);
        // The fade runs only while the loading panel is visible at this moment. Switching from
        // loading to empty, error or content animates, and so does showing the loading panel,
        // since it was just made visible when view is loadingView.
        if (this.loadingView.getVisibility() == View.VISIBLE) {
            view.setAnimation(anim);
            anim.start();
        }
    }

    /**
     * Inflates each default panel the caller has not supplied and caches its child views; the null
     * checks mean each panel is inflated at most once.
     */
    private void setDefaultValues() {
        // empty
        if (emptyView == null) {
            // The cast requires the default layout root to be a ViewGroup; inflating with a null
            // parent leaves its layout params to be set when the container adds it.
            emptyView = (ViewGroup) mInflater.inflate(R.layout.view_empty, null);
            emptyImageView = (ImageView) emptyView.findViewById(R.id.iv_empty_image);

            mEmptyMessageView = (TextView) emptyView.findViewById(R.id.textViewMessage);
            mEmptyMessageView.setText(mEmptyMessage);
        }
        // loading
        if (loadingView == null) {
            loadingView = (ViewGroup) mInflater.inflate(R.layout.view_loading, null);
            loadingMessageView = (TextView) loadingView.findViewById(R.id.textViewMessage);
            loadingMessageView.setText(mLoadingMessage);

            pbLoading = (UILoadingBar) loadingView.findViewById(R.id.pbLoading);
            // The colour array is passed only here, so setLoadingColor must be called before the
            // first switch to affect the default loading bar.
            pbLoading.setColors(loadingColor);
        }
        // error
        if (errorView == null) {
            errorView = (ViewGroup) mInflater.inflate(R.layout.view_error, null);
            errorMessageView = (TextView) errorView.findViewById(R.id.textViewMessage);
            errorImageView = (ImageView) errorView.findViewById(R.id.iv_error_image);
            tv_refresh = (TextView) errorView.findViewById(R.id.tv_refresh);
            // This is the initial text only; the error state rewrites it on each switch based on
            // hasNetWork.
            errorMessageView.setText(mErrorMessage);
        }
    }

    /**
     * 显示空数据视图
     */
    public void showEmpty() {
        // Each show method stores its state and switches at once; calling one again repeats the
        // switch and its fade.
        mEmptyType = TYPE_EMPTY;
        changeEmptyType();
    }

    /**
     * 显示加载视图
     */
    public void showLoading() {
        mEmptyType = TYPE_LOADING;
        changeEmptyType();
    }

    /**
     * 显示错误视图
     *
     * @param hasNet 是否有网络
     */
    public void showError(boolean hasNet) {
        this.hasNetWork = hasNet;
        mEmptyType = TYPE_ERROR;
        changeEmptyType();
    }

    /**
     * 显示正常视图
     */
    public void showContent() {
        mEmptyType = TYPE_CONTENT;
        changeEmptyType();
    }

    public void setEmptyDrawableId(int drawableId) {
        this.emptyDrawableId = drawableId;
    }

    public void setErrorDrawableId(int errorDrawableId) {
        this.errorDrawableId = errorDrawableId;
    }

    /**
     * Custom panels replace the defaults only if set before the first switch. Their child views
     * are not looked up, so message, image and refresh settings do not apply to them.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public void setErrorView(View view) {
        this.errorView = view;
    }

    public void setLoadingView(View view) {
        this.loadingView = view;
    }

    /**
     * Inflates the layout with no parent; the container attaches it on the first switch.
     */
    public void setEmptyView(int layoutId) {
        emptyView = mInflater.inflate(layoutId, null);
    }

    public void setErrorView(int layoutId) {
        errorView = mInflater.inflate(layoutId, null);
    }

    public void setLoadingView(int layoutId) {
        loadingView = mInflater.inflate(layoutId, null);
    }

    /**
     * Passed unchanged to the default loading bar; stays null if setLoadingColor is never called.
     */
    private int[] loadingColor;

    public void setLoadingColor(int[] loadingColor) {
        this.loadingColor = loadingColor;
    }

}
