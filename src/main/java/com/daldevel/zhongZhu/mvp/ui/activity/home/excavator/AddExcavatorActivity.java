/*
 * Shows a form that either creates an excavator record or edits one, chosen by the "type" intent
 * extra. In edit mode the "excavator" extra is parsed from JSON and fills the form. A photo is
 * picked through the image selector after a permission prompt, then previewed, compressed and
 * uploaded through OtherBaseUrlPresenter, and the returned URL is kept in headImg. Submitting
 * checks the fields and passes them as a string map to HomePresenter's add or update call. Each
 * presenter reports back through the HomeContract or OtherBaseUrlContract callbacks, and either
 * success callback closes the screen.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.util.AppStrUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.ExcavatorListBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.GsonUtil;
import com.daldevel.zhongZhu.mvp.util.SystemUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the view for two presenters: the injected HomePresenter, which saves the record, and a
 * hand-built OtherBaseUrlPresenter, which uploads the image.
 */
public class AddExcavatorActivity extends BaseActivity<HomePresenter> implements HomeContract.View, OtherBaseUrlContract.View {
    @BindView(R.id.ay_change_num_et)
    EditText mNumEt;
    @BindView(R.id.ay_change_rg_rg)
    RadioGroup mRg;
    @BindView(R.id.ay_change_yes_rb)
    RadioButton mYesRb;
    @BindView(R.id.ay_change_no_rb)
    RadioButton mNoRb;
    @BindView(R.id.ay_change_type_et)
    EditText mTypeEt;
    @BindView(R.id.ay_change_rj_et)
    EditText mRjEt;
    @BindView(R.id.ay_change_oil_et)
    EditText mOilEt;
    @BindView(R.id.ay_change_add_iv)
    ImageView mAddIv;
    @BindView(R.id.ay_change_img_ll)
    RelativeLayout mImgRl;
    @BindView(R.id.ay_change_img_iv)
    QMUIRadiusImageView mImgIv;
    @BindView(R.id.ay_change_clear_iv)
    ImageView mClearIv;
    @BindView(R.id.ay_change_submit_tv)
    TextView mSubmitTv;

    //1：新增      其他：修改
    private String type;
    /**
     * Holds the record being edited; set only when type is not "1", and its id is sent with the
     * update request.
     */
    private ExcavatorListBean excavatorListBean;
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    /**
     * Photo URL sent as excavatorPhoto. It is filled from the edited record or from an upload
     * response and emptied by the clear button; submit refuses to proceed while it is empty.
     */
    private String headImg;
    private String updateImageUrl;
    /**
     * Request code passed to the image selector and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_LIST_CODE = 0;
    /**
     * Ownership flag sent as excavatorRevert: the yes button sets 1 and the no button sets 2. It
     * starts at 1, the same value the yes button gives.
     */
    private int excavatorRevert = 1;
    /**
     * Kept so the permission helper in addPermission receives this activity as a FragmentActivity.
     */
    private FragmentActivity activity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, so it must run before any click handler calls the presenter.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

        // Built by hand rather than injected. Its repository and error handler come from the app
        // component of the activity AppManager reports as current.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()), this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_excavator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        // Registers Glide as the loader the image selector uses for thumbnails; this must happen
        // before addImg opens the selector.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));

        // Any value other than "1" is treated as edit mode, which then needs the "excavator" extra
        // to fill the form.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            initTitle("新增挖机");
            mSubmitTv.setText("确定");
        } else {
            initTitle("挖机修改");
            mSubmitTv.setText("保存");
            excavatorListBean = GsonUtil.Str2Bean(getIntent().getStringExtra("excavator"), ExcavatorListBean.class);
            setExcavatorInfo(excavatorListBean);
        }

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap does not
        // send two save requests. The lifecycle binding ends the subscription along with the
        // activity.
        RxView.clicks(mSubmitTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> addExcavator());

        RxView.clicks(mAddIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> addPermission());

        RxView.clicks(mImgIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // The preview page opens only when a photo URL is known. A freshly picked
                    // image does not count until its upload succeeds and sets headImg.
                    if (!TextUtils.isEmpty(headImg)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", headImg);
                        bundle.putString("type", "1");
                        arouterGoPage("/image/simpleActivity", bundle);
                    }
                });

        RxView.clicks(mClearIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // Hides the preview, shows the add button again and empties headImg, so submit
                    // asks for a new photo.
                    mImgRl.setVisibility(View.GONE);
                    mAddIv.setVisibility(View.VISIBLE);
                    headImg = "";
                });

        // Maps the checked button to excavatorRevert; any other id leaves the value unchanged.
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ay_change_yes_rb:
                    //是
                    excavatorRevert = 1;
                    break;
                case R.id.ay_change_no_rb:
                    //否
                    excavatorRevert = 2;
                    break;
            }
        });

        mRjEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the first dot. Example: typing "12.345" gives i=2
                // and 6-2-1=3, so delete(5,6) removes the "5" and leaves "12.34". The delete fires
                // this watcher again, now with 2 digits, so it stops. A longer paste is trimmed
                // one character per pass until two digits remain.
                if (!TextUtils.isEmpty(s.toString())) {
                    String editable = s.toString();
                    int i = editable.indexOf(".");
                    //小数点后有三个数就删除第三位
                    if (i > 0) {
                        if (editable.length() - i - 1 > 2) {
                            s.delete(i + 1 + 2, i + 1 + 3);
                        }
                    }
                }
            }
        });

        // Applies the same two-decimal limit as the bucket field, here to the fuel capacity field.
        mOilEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String editable = s.toString();
                    int i = editable.indexOf(".");
                    //小数点后有三个数就删除第三位
                    if (i > 0) {
                        if (editable.length() - i - 1 > 2) {
                            s.delete(i + 1 + 2, i + 1 + 3);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the form from an existing record; with a null record the form stays empty. It also
     * shows the image preview straight away, because an edited record is assumed to have a photo.
     */
    private void setExcavatorInfo(ExcavatorListBean excavatorListBean) {
        if (excavatorListBean != null) {
            mImgRl.setVisibility(View.VISIBLE);
            mAddIv.setVisibility(View.GONE);

            mNumEt.setText(excavatorListBean.getExcavatorCode());
            // Only "1" selects yes; any other value selects no and sets the flag to 2.
            if (excavatorListBean.getExcavatorRevert().equals("1")) {
                excavatorRevert = 1;
                mYesRb.setChecked(true);
            } else {
                excavatorRevert = 2;
                mNoRb.setChecked(true);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic);
            GlideArms.with(this).load(excavatorListBean.getExcavatorPhoto()).apply(options).into(mImgIv);
            // Keeps the current photo URL, so saving an edit without picking a new image resends
            // the old photo.
            headImg = excavatorListBean.getExcavatorPhoto();
            mTypeEt.setText(excavatorListBean.getExcavatorType());
            // The numbers are turned into text by concatenation before they are placed in the
            // fields.
            mOilEt.setText(excavatorListBean.getFuelCapacity() + "");
            mRjEt.setText(excavatorListBean.getBucketCapacity() + "");
        }
    }

    private void addImg() {
        // maxNum(1) limits the picker to a single image even though multi-select mode is on.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .statusBarColor(Color.parseColor("#FFFFFF"))
                .isDarkStatusStyle(false)
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_LIST_CODE is handled; a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LIST_CODE) {
            ArrayList<String> result = data.getStringArrayListExtra("result");
            // With maxNum 1 this loop normally runs once; each path is previewed and then
            // uploaded.
            for (String s : result) {
                mAddIv.setVisibility(View.GONE);
                mImgRl.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic);
                GlideArms.with(this).load(s).apply(options).into(mImgIv);
                updateImg(s);
            }
        }
    }

    private void updateImg(String s) {
        // The dialog opened here is closed by onUpdateImgSuccess or onUpdateImgError.
        showProgressDialog("请稍等...");
        String path = s;
        // The compressed copy is what gets uploaded, not the file the user picked.
        requestUploadAvaImage(new File(SystemUtils.compressImage(path, s, 40)));
    }

    private void requestUploadAvaImage(File file) {
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file, 1));
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. Fuel and bucket capacity
     * are not checked and are sent as their raw text, possibly empty.
     */
    private void addExcavator() {
        if (TextUtils.isEmpty(AppStrUtil.getString(mNumEt))) {
            toast("请输入挖机编号");
            return;
        }
        if (excavatorRevert == 0) {
            toast("请输入挖机归属");
            return;
        }
        if (TextUtils.isEmpty(AppStrUtil.getString(mTypeEt))) {
            toast("请输入挖机机型");
            return;
        }
        if (TextUtils.isEmpty(headImg)) {
            toast("请上传挖机照片");
            return;
        }
        if (type.equals("1")) {
            mPresenter.getAddExcavator(StringMapper.newMap("excavatorCode", AppStrUtil.getString(mNumEt))
                    .put("excavatorRevert", excavatorRevert)
                    .put("excavatorType", AppStrUtil.getString(mTypeEt))
                    .put("excavatorPhoto", headImg)
                    .put("fuelCapacity", AppStrUtil.getString(mOilEt))
                    .put("bucketCapacity", AppStrUtil.getString(mRjEt))
                    .toString());
        } else {
            // Edit mode sends the record's id along with the same fields the add request uses.
            mPresenter.getUpdateExcavator(StringMapper.newMap("id", excavatorListBean.getId()).put("excavatorCode", AppStrUtil.getString(mNumEt))
                    .put("excavatorRevert", excavatorRevert)
                    .put("excavatorType", AppStrUtil.getString(mTypeEt))
                    .put("excavatorPhoto", headImg)
                    .put("fuelCapacity", AppStrUtil.getString(mOilEt))
                    .put("bucketCapacity", AppStrUtil.getString(mRjEt))
                    .toString());
        }
    }

    @Override
    public void onUpdateExcavatorError(NetError netError) {
        // Shows the server's message and leaves the form open so the user can retry.
        toast(netError.getMsg());
    }

    @Override
    public void onUpdateExcavatorSuccess(BaseResponse response) {
        toast("修改成功！");
        // Closes the screen once the update is confirmed; the add success handler below does the
        // same after adding.
        finish();
    }

    @Override
    public void onAddExcavatorError(NetError netError) {
        toast(netError.getMsg());
    }

    @Override
    public void onAddExcavatorSuccess(BaseResponse response) {
        toast("添加成功！");
        finish();
    }

    @Override
    public void onUpdateImgError(NetError netError) {
        // Closes the upload dialog before showing the error. headImg keeps its earlier value.
        closeProgressNowDialog();
        toast(netError.getMsg());
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> response) {
        closeProgressNowDialog();
        // With no data in the response, headImg is left unchanged, so in edit mode the old photo
        // URL is still the one submitted.
        if (response.getData() == null) {
            return;
        }
        //挖机照片地址
        headImg = response.getData().getUrl();
    }

    /**
     * Asks for camera and storage access, showing an explanation for each. The callback opens the
     * selector whatever the granted flag says.
     */
    private void addPermission() {
        //权限数组
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();
        explainBeans.add(new ExplainBean("相机权限", "我们想要相机权限，用于您拍照开单、增加挖机需从相册或者拍照获取手机照片", Manifest.permission.CAMERA));
        explainBeans.add(new ExplainBean("读取和存储权限", "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, explainBeans, (granted) -> {
            addImg();
        });
    }


    /**
     * Another permission path: success opens the image selector, while a denial or a "never ask
     * again" shows a dialog that offers the app settings page.
     */
    private void checkPermissions(String[] permissions) {
        PermissionUtil.requestPermission(getAct(), "7", new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //请求权限成功
                addImg();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, which) -> startAppSetting(),
                        (dialog, which) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission), (dialog, which) -> startAppSetting(),
                        (dialog, which) -> dialog.dismiss(), true);
            }

            @Override
            public void onRequestComplete() {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).rxErrorHandler(), permissions);
    }
}
