/*
 * Lets the user change their display name and avatar and saves both to the server. initData reads
 * the cached login user from preferences and a JSON "userInfo" intent extra, then fills the views.
 * Tapping the avatar asks for camera and storage permissions and then opens a one-image picker.
 * The picked file is compressed into the cache directory and uploaded through
 * otherBaseUrlPresenter, and a successful upload stores the returned URL in headImg. Submit sends
 * userId, the typed name and headImg through mPresenter, so an avatar only counts once its upload
 * has succeeded.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.AppPreferenceImplUtil;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerUserComponent;
import com.daldevel.zhongZhu.di.model.UserModule;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.contract.UserContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.model.entry.LoginBean;
import com.daldevel.zhongZhu.mvp.model.entry.UserInfoBean;
import com.daldevel.zhongZhu.mvp.model.event.EventHeader;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.presenter.UserPresenter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.SystemUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 类描述：编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity<UserPresenter> implements UserContract.View, OtherBaseUrlContract.View {
    @BindView(R.id.ay_user_img_iv)
    AvatarImageView mImgIv;
    @BindView(R.id.ay_user_name_et)
    EditText mNameEt;
    @BindView(R.id.ay_user_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.ay_user_submit_tv)
    TextView mSubmitTv;
    private boolean isP = false;
    /**
     * Holds the running instance for addPermissions; initData sets it and onDestroy clears it.
     */
    private static FragmentActivity activity;

    @Override
    protected void onDestroy() {
        // Clears only when the field still points here, so an older instance being destroyed does
        // not wipe a newer instance's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
    /**
     * Built by hand in setupActivityComponent rather than injected; it performs the avatar upload,
     * and its results arrive in onUpdateImgSuccess or onUpdateImgError.
     */
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    /**
     * Request code given to ISNav in selectImg and matched in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0x00;
    private PopupMenuDialog popupMenuDialog;
    /**
     * Compressed path of the last compressed item in the PictureSelector branch of
     * onActivityResult.
     */
    private String updateImageUrl;
    /**
     * Value sent as headIcon. It starts as the existing icon URL from setUserInfo and is replaced
     * by the URL returned from an upload; it stays null when the user had no icon and nothing was
     * uploaded.
     */
    private String headImg;
    /**
     * Cached login user, which onEditInfoSuccess changes and writes back to preferences.
     */
    private LoginBean.UserBean userBean;
    private UserInfoBean userInfoBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, with UserModule receiving this activity as the view for edit-info
        // callbacks.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
        // Takes the repository manager and error handler from the app component reached through
        // AppManager's current activity, and passes this activity as the view for upload
        // callbacks.
        this.otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()),this
                ,ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before the click streams below exist, so addPermissions never sees it unset from
        // this instance.
        activity = this;
        initTitle("编辑资料");
        // Makes the picker's thumbnails load through Glide; selectImg depends on this being
        // configured first.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        userBean = AppPreferenceImplUtil.getObject(AppPreferenceImplUtil.KEY_USER_INFO,LoginBean.UserBean.class);
        // When parsing yields null, the views keep their layout defaults and headImg stays null.
        userInfoBean = GsonUtil.Str2Bean(getIntent().getStringExtra("userInfo"),UserInfoBean.class);
        if (userInfoBean!=null){
            setUserInfo(userInfoBean);
        }
        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, and
        // the subscription ends with the activity lifecycle.
        RxView.clicks(mImgIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(trigger -> {
                    addPermissions();

                });
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)  //两次点击按钮之间的点击间隔不能少于500毫秒
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))  //加入rxlifecycle声明周期，不需要自己手动调用
                .subscribe(trigger -> {
                    setEditInfo();
                });

    }

    /**
     * Requests camera access plus storage write and read, each with an explanation shown by
     * ExplainPermissionsUtil. The callback never looks at resultCode; it opens the picker whenever
     * the util calls it.
     */
    private void addPermissions(){
        ArrayList<ExplainBean> permissionsArray = new ArrayList<>();
        permissionsArray.add(new ExplainBean("相机权限", "我们想要获取相机权限，用于您拍照更换头像", Manifest.permission.CAMERA));
        permissionsArray.add(new ExplainBean("读取和存储权限", "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件", Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE));
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, permissionsArray,
                (resultCode)->{
                    selectImg();
                    return Unit.INSTANCE;
                } );
    }

    /**
     * Shows the icon URL when one exists; otherwise it puts the name's last two characters on the
     * avatar. For example, a three-character name keeps characters 1 and 2 (substring(1, 3)), and
     * a name of two or fewer characters is shown whole. With no icon and no name the avatar is
     * left as laid out.
     */
    private void setUserInfo(UserInfoBean userInfoBean){
        if (!TextUtils.isEmpty(userInfoBean.getHeadIcon())){
            RequestOptions options=new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(getAct()).load(userInfoBean.getHeadIcon())
                    .apply(options)
                    .into(mImgIv);
            // Remembers the current URL so that submitting without a new upload keeps the existing
            // avatar.
            headImg = userInfoBean.getHeadIcon();
        }else {
            if (!TextUtils.isEmpty(userInfoBean.getUserName())){
                if (userInfoBean.getUserName().length()>2){
                    mImgIv.setTextAndColor(userInfoBean.getUserName().substring(userInfoBean.getUserName().length()-2,userInfoBean.getUserName().length())
                            ,getAct().getResources().getColor(R.color.colorAccent));
                }else {
                    mImgIv.setTextAndColor(userInfoBean.getUserName()
                            ,getAct().getResources().getColor(R.color.colorAccent));
                }
            }
        }
        if (!TextUtils.isEmpty(userInfoBean.getUserName()))
            mNameEt.setText(userInfoBean.getUserName());
        if (!TextUtils.isEmpty(userInfoBean.getUserAccount()))
            mPhoneTv.setText(userInfoBean.getUserAccount());
    }

    private void setEditInfo(){
        // The name is read from the text field at tap time, and headImg may still hold the
        // previous URL if an upload has not returned yet.
        mPresenter.setEditInfo(StringMapper.newMap("userId", AppUserPreferenceUtil.getAccountId())
                .put("userName",AppStrUtil.getString(mNameEt))
                .put("headIcon",headImg)
                .toString());
    }

    private void showPopupWindow() {
        popupMenuDialog = new PopupMenuDialog(getAct());
        popupMenuDialog
                .addItem(getResources().getString(R.string.setting_from_album_str), "album", popUpItemClickListener);

        popupMenuDialog.show();
        hideInputPanel();

    }

    private View.OnClickListener popUpItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String tag = view.getTag() + "";
            if ("album".equals(tag)) {
                popupMenuDialog.dismiss();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LIST_CODE:
                    // 获取返回的图片列表
                    ArrayList<String> pathList = data.getStringArrayListExtra("result");
                    // Each returned path is previewed and uploaded separately; selectImg limits
                    // the picker to one image, so normally there is one upload.
                    for (String path : pathList) {
                        RequestOptions options=new RequestOptions()
                                .placeholder(R.drawable.bg_defaultpic)
                                .error(R.drawable.bg_defaultpic);
                        GlideArms.with(this).load(path)
                                .apply(options)
                                .into(mImgIv);
                        updateImg(path);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed items update the preview. updateImageUrl ends as the
                    // compressed path of the last such item.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            updateImageUrl = media.getCompressPath();
                            RequestOptions options=new RequestOptions()
                                    .placeholder(R.drawable.bg_defaultpic)
                                    .error(R.drawable.bg_defaultpic);
                            GlideArms.with(this).load(updateImageUrl)
                                    .apply(options)
                                    .into(mImgIv);
                        }
                    }
                    // A single upload after the loop, using the last compressed path found.
                    updateImg(updateImageUrl);
                    break;
            }
        }
    }

    /**
     * Opens a progress dialog, which onUpdateImgSuccess and onUpdateImgError close. The compressed
     * copy keeps the source file name: "/x/DCIM/a.jpg" becomes "<cacheDir>/a.jpg". The string "40"
     * is parsed to 40 and passed through as the third argument.
     */
    private void updateImg(String imgUrl){
        showProgressDialog("请稍等...");
        String imgSize = "40";
        String imgPath = imgUrl;
        // The compressed copy is written to the cache directory, and the returned path is what
        // gets uploaded.
        String targetPath = new File(getCacheDir(), new File(imgPath).getName()).getAbsolutePath();
        imgUrl = SystemUtils.compressImage(imgPath, targetPath, Integer.parseInt(imgSize));
        // Uploads whatever path compressImage returns, not targetPath directly.
        requestUploadAvaImage(new File(imgUrl));
    }

    /**
     * 请求上传头像
     * @param file
     */
    private void requestUploadAvaImage(File file) {
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file,1));
    }

    @Override
    public void onEditInfoError(NetError e) {
        // Nothing is saved on failure, so the user can edit and submit again.
        showTipDialog(e.getMsg(),3);
    }

    @Override
    public void onEditInfoSuccess(BaseResponse data) {
        // The cached user receives the same headImg and name that were just submitted, then is
        // saved back under KEY_USER_INFO.
        userBean.setHeadIcon(headImg);
        userBean.setUserName(AppStrUtil.getString(mNameEt));
        AppPreferenceImplUtil.putObject(AppPreferenceImplUtil.KEY_USER_INFO,userBean);
        AppUserPreferenceUtil.setKeyCompanyUser(AppStrUtil.getString(mNameEt));
        EventHeader eventHeader = new EventHeader();
        // Lets EventBus subscribers know the header data changed; the event carries no fields.
        EventBusManager.getInstance().post(eventHeader);
        showTipDialog("修改成功！",2);
        setTimerTaskFinish();
    }

    @Override
    public void onUpdateImgError(NetError e) {
        // Closes the dialog opened in updateImg.
        closeProgressNowDialog();
        showTipDialog(e.getMsg(),3);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> data) {
        closeProgressNowDialog();
        // With no data the previous headImg is kept, so a later submit sends the old URL even
        // though the preview shows the new image.
        if (data.getData() == null) {
            return;
        }
        headImg = data.getData().getUrl();
    }

    /**
     * On grant it opens the picker. On either kind of denial it shows a tip whose actions open the
     * app settings or finish this activity.
     */
    private void checkPermissions(String[] PERMISSION) {
        PermissionUtil.requestPermission(getAct(), "3", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                selectImg();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, action) -> startAppSetting(),
                        (dialog, action) -> finish(), true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, action) -> startAppSetting(),
                        (dialog, action) -> finish(), true);
            }

            @Override
            public void onRequestComplete() {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getAct()).rxErrorHandler(), PERMISSION);
    }

    private void selectImg(){
        // multiSelect is on but maxNum is 1, so at most one image comes back.
        // rememberSelected(false) stops earlier picks from being pre-checked. The result returns
        // to onActivityResult under REQUEST_LIST_CODE.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(true)
                // 记住上次的选中记录, 默认为true
                .rememberSelected(false)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#FFFFFF"))
                .isDarkStatusStyle(false)
                // 最大选择图片数量，默认9
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);

    }
}
