/*
 * Lets a driver clock in for work on an excavator at a project. initData reads the project id,
 * address, project name and a list item from the launching Intent, sets up the views, then asks
 * HomePresenter for default work data. onDefaultWorkSuccess stores that data in bean, which the
 * toggles, list clicks and submitInfo then read or change. Photos go from a permission prompt to
 * the camera screen, back through onActivityResult, and up through OtherBaseUrlPresenter, whose
 * callback adds each returned URL to photoList. A successful submit opens the work detail page,
 * posts "work_in_finish" on LiveDataBus and finishes.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.bumptech.glide.Glide;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.AppUtil;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseNewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.NetError;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.rmondjone.camera.CameraActivity;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.databinding.ActivityExcavatorClockInBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.model.entry.WorkExcavatorBean;
import com.daldevel.zhongZhu.mvp.model.param.ClockInParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.AlbumPanoramaAdapter;
import com.daldevel.zhongZhu.mvp.ui.adapter.WorkClockInAdapter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:司机上班打卡
 */

public class ExcavatorClockInActivity extends BaseNewActivity<HomePresenter, ActivityExcavatorClockInBinding> implements HomeContract.View, OtherBaseUrlContract.View {

    private static final int REQUEST_LIST_CODE = 10001;//选择照片返回
    /**
     * Upload type passed to FilePhotoUtil.getRequestBody when each photo file is wrapped for
     * upload.
     */
    private final static int UPDATE_IMG_RECEIPT = 0x00001;//上传图片类型
    private static final int CLICK_DELAY_TIME = 1000;//设置最大点击时间间隔
    private long lastClickTime;

    private WorkClockInAdapter mAdapter;
    /**
     * Null until the default-work response arrives. The toggle handlers return early while it is
     * null, and submitInfo reads classesType and workType from it.
     */
    private DefaultWorkBean bean;
    private String projectId = "";
    private String address = "";
    private String project = "";
    private WorkExcavatorBean.ListBean listBean;

    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private AlbumPanoramaAdapter mPicAdapter;
    private List<String> handPickList = new ArrayList<>();
    /**
     * URLs of uploaded photos. The same list object is handed to mPicAdapter and to ClockInParam,
     * and onAddClick caps it at 5 entries.
     */
    private List<String> photoList = new ArrayList<>();
    private FragmentActivity activity;
    /**
     * Blocks a second delete request while one is still pending. Both delete callbacks clear it,
     * so a failed delete does not lock the grid.
     */
    private boolean isDeleting;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        // Built by hand rather than injected. It takes the repository manager and error handler
        // from the app component of AppManager's current activity, and it serves both image upload
        // and image delete.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).repositoryManager()), this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_excavator_clock_in;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activity = this;
        // The adapters and listeners are set up before getUserDefaultWorkIn is sent, because
        // onDefaultWorkSuccess calls mAdapter.setNewData.
        init();
        projectId = getIntent().getStringExtra("projectId");
        address = getIntent().getStringExtra("address");
        project = getIntent().getStringExtra("project");
        // listBean supplies the name that selectImg passes to the camera screen, and it is
        // forwarded to the detail page on success.
        listBean = (WorkExcavatorBean.ListBean) getIntent().getSerializableExtra("list");
        initAdapter();
        initListener();
        initPic();
        mPresenter.getUserDefaultWorkIn(projectId);
    }

    private void init() {
        UITitleBar titleBar = initTitle("上班打卡");
        titleBar.setHeight(30);
        titleBar.addLeftAction(new UITitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }

            @Override
            public void performAction(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDefaultWorkSuccess(BaseResponse<DefaultWorkBean> response) {
        // If the response has no data, bean stays null. Submitting then stops at the "select an
        // excavator" check, because getChoice returns "".
        if (response.getData() != null) {
            bean = response.getData();
            // Preselects the last-used excavator (lastFlag 1) before the data is bound, so the
            // first render already shows it selected.
            setLastChoice();
            getBinding().setWorkdata(bean);
            mAdapter.setNewData(bean.excavatorList);
            // The tip text is shown when the excavator list is null or empty, and hidden
            // otherwise.
            if (bean.excavatorList == null || bean.excavatorList.size() == 0) {
                getBinding().tipTv.setVisibility(View.VISIBLE);
            } else {
                getBinding().tipTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDefaultWorkError(NetError error) {

    }


    @Override
    public void onConfirmWorkSuccess(BaseResponse response) {
        // Only a success response navigates. A non-success response leaves the screen as it is and
        // shows no message.
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            bundle.putSerializable("address", address);
            bundle.putSerializable("list", listBean);
            arouterGoPage("/excavator/work/detail/Activity", bundle);
            // Tells observers of "work_in_finish" that clock-in is done, then closes this screen
            // so back navigation skips it.
            LiveDataBus.get().with("work_in_finish").setValue(true);
            finish();
        }
    }

    @Override
    public void onConfirmWorkError(NetError error) {
        Toaster.show(error.getMsg());
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(getBinding().rv, new LinearLayoutManager(BitmapDescriptorFactory.getContext()));
        getBinding().rv.setNestedScrollingEnabled(false);
        mAdapter = new WorkClockInAdapter(null);
        mAdapter.bindToRecyclerView(getBinding().rv);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An item with isCommuting 1 is not selectable. It opens a dialog with that driver's
            // mobile and userName instead. Any other item becomes the single choice: clearChoice
            // unmarks every item first.
            if (bean.excavatorList.get(position).isCommuting == 1) {
                showSubmitDialog(bean.excavatorList.get(position).mobile, bean.excavatorList.get(position).userName);
            } else {
                clearChoice();
                bean.excavatorList.get(position).isChoice = true;
                getBinding().setWorkdata(bean);
                mAdapter.setNewData(bean.excavatorList);
            }
        });
    }

    private void initListener() {
        getBinding().trainNumTv.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // workType is set to 1 by trainNumTv and to 2 by taiBanTv; classesType is set to 1 by
            // dayTv and to 2 by nightTv. Rebinding bean refreshes the highlighted option.
            bean.workType = 1;
            getBinding().setWorkdata(bean);
        });
        getBinding().taiBanTv.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            bean.workType = 2;
            getBinding().setWorkdata(bean);
        });
        getBinding().dayTv.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            bean.classesType = 1;
            getBinding().setWorkdata(bean);
        });
        getBinding().nightTv.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            bean.classesType = 2;
            getBinding().setWorkdata(bean);
        });

        getBinding().workTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (str.contains(".")) {
                    //找到小数点的位置
                    int index = str.indexOf(".");
                    //小数点后面的位数，最多保留两位
                    int length = str.length() - index - 1;
                    // Keeps at most two decimals. For "12.345", index is 2 and length is 6-2-1=3,
                    // so the text becomes "12.34" with the cursor at 5. The setText call fires
                    // this watcher again, but length is then 2, so it does not loop.
                    if (length > 2) {
                        getBinding().workTv.setText(str.substring(0, index + 3));
                        getBinding().workTv.setSelection(index + 3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().submitTv.setOnClickListener(v -> {
            submitInfo();
        });
    }

    private void submitInfo() {
        String string = getBinding().workTv.getText().toString();
        String state = getBinding().stateTv.getText().toString();
        // The checks run in order: running time, machine condition, photos (only when bean.isTake
        // is 1), then excavator choice. The first one that fails shows its toast and stops the
        // submit.
        if (TextUtils.isEmpty(string)) {
            Toaster.show("请输入当前挖机运行时间");
            return;
        }
        if (TextUtils.isEmpty(state)) {
            Toaster.show("请输入挖机状况");
            return;
        }
        if (bean != null && bean.isTake == 1 && (photoList == null || photoList.size() == 0)) {
            Toaster.show("请添加现场照片");
            return;
        }
        if (TextUtils.isEmpty(getChoice())) {
            Toaster.show("请选择挖机");
            return;
        }
        ClockInParam param = new ClockInParam();
        param.id = getChoice();
        param.projectId = projectId;
        // bean is non-null here, because getChoice returns a non-empty id only when bean and its
        // list exist.
        param.classesType = bean.classesType;
        param.workType = bean.workType;
        param.excavatorRunTime = string;
        param.excavatorCondition = state;
        param.excavatorList = photoList;
        // The request body is the JSON form of ClockInParam; photoList goes in as the list of
        // uploaded URLs.
        String s = new Gson().toJson(param);
        Log.d(TAG, "submitInfo() called " + s);
        mPresenter.confirmWork(s);
    }

    /**
     * Returns the id of the first item with isChoice set. Returns "" when nothing is chosen or
     * there is no data.
     */
    private String getChoice() {
        if (bean != null && bean.excavatorList != null) {
            for (int i = 0; i < bean.excavatorList.size(); i++) {
                if (bean.excavatorList.get(i).isChoice) {
                    return bean.excavatorList.get(i).id;
                }
            }
        }
        return "";
    }

    /**
     * Also resets every lastFlag to 0, so that after a manual pick no item still carries the
     * last-used mark.
     */
    private void clearChoice() {
        if (bean != null && bean.excavatorList != null) {
            for (int i = 0; i < bean.excavatorList.size(); i++) {
                bean.excavatorList.get(i).isChoice = false;
            }
            for (int i = 0; i < bean.excavatorList.size(); i++) {
                bean.excavatorList.get(i).lastFlag = 0;
            }
        }
    }

    /**
     * Marks every item with lastFlag 1 as chosen. If several are marked, getChoice uses the first
     * in list order.
     */
    private void setLastChoice() {
        if (bean != null && bean.excavatorList != null) {
            for (int i = 0; i < bean.excavatorList.size(); i++) {
                if (bean.excavatorList.get(i).lastFlag == 1) {
                    bean.excavatorList.get(i).isChoice = true;
                }
            }
        }
    }

    private void initPic() {
        // Registers Glide as the image loader used by ISNav.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));
        ArmsUtils.configRecyclerView(getBinding().nsrv, new GridLayoutManager(BitmapDescriptorFactory.getContext(), 3));
        mPicAdapter = new AlbumPanoramaAdapter(photoList);
        getBinding().nsrv.setAdapter(mPicAdapter);

        mPicAdapter.setOnChoicePicListener(new AlbumPanoramaAdapter.ChoicePicListener() {

            @Override
            public void onAddClick() {
                // With 3 photos, maxNum is 2 and the camera permission flow starts. With 5 photos,
                // a toast is shown instead.
                int picMaxNum = 5;
                int maxNum = picMaxNum - photoList.size();
                if (maxNum > 0) {
                    // Any type other than "5" takes the camera and storage branch in
                    // addPermissions.
                    addPermissions("", "7");
                } else {
                    Toaster.show(R.string.club_shop_photo);
                }
            }

            @Override
            public void onDelClick(int position) {

                if (isDeleting) {
                    return;
                }
                isDeleting = true;
                // The photo is removed from photoList only in onDelImgSuccess, which uses the
                // position captured here.
                otherBaseUrlPresenter.delImg(photoList.get(position), position);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void requestUploadAvaImage(File file) {
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file, UPDATE_IMG_RECEIPT));
    }

    /**
     * @descraption 选择图片
     */
    private void selectImg() {
        // Opens the camera screen with request code 2005, passing listBean.name and address. This
        // needs listBean to be non-null, and the result comes back in onActivityResult.
        CameraActivity.startMe(this, 2005, listBean.name, address, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    /**
     * 拍照的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with non-null data is treated as a captured photo, whatever the request or
        // result code; the file path comes from the "imagePath" extra.
        if (data != null) {
            String path = data.getStringExtra("imagePath");
            updateImg(path);
        }
    }

    private void updateImg(String path) {
        // This progress dialog is closed in onUpdateImgSuccess or onUpdateImgError.
        showProgressDialog("请稍等...");
        File file = new File(path);
        requestUploadAvaImage(file);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> response) {

        closeProgressNowDialog();

        if (response.getData() == null) {
            return;
        }
        // Adds the server URL, not the local path, so the adapter shows and submitInfo sends
        // uploaded images.
        photoList.add(response.getData().getUrl());

        if (mPicAdapter != null) {
            mPicAdapter.setAlbumPanoramaPhotoData(photoList);
        }
    }


    @Override
    public void onDelImgSuccess(BaseResponse response, int position) {
        isDeleting = false;
        if (response.isSuccess()) {
            // Removes by the index captured in onDelClick and then refreshes the whole grid.
            photoList.remove(position);
            mPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateImgError(NetError error) {
        // Shows the server error message before closing the progress dialog opened in updateImg.
        showTipDialog(error.getMsg(), 3);

        closeProgressNowDialog();
    }

    @Override
    public void onDelImgError(NetError error) {
        isDeleting = false;
    }

    /**
     * Tells the user the excavator is being driven by driverName. The contact button asks for the
     * call permission and dials phone; every button closes the dialog.
     */
    private void showSubmitDialog(String phone, String driverName) {
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(LayoutInflater.from(getAct()).inflate(R.layout.phone_dialog, null));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ((TextView) dialog.findViewById(R.id.info_tv)).setText("当前挖机已被" + driverName + "驾驶中，如需使用请联系驾驶员。");
        //关闭
        dialog.findViewById(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //取消
        dialog.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //联系
        dialog.findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPermissions(phone, "5");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * type "5" asks for the call permission and, if it is granted, dials phone. Any other type asks
     * for camera and storage permissions and then opens the camera.
     */
    private void addPermissions(String phone, String type) {
        List<ExplainBean> stringList = new ArrayList<>();
        if (type.equals("5")) {
            stringList.add(new ExplainBean("拨打电话权限", "我们想要电话权限，用于拨打联系人电话。", Manifest.permission.CALL_PHONE));
        } else {
            stringList.add(new ExplainBean("相机权限", "我们想要相机权限，用于您开单、增加挖机需从相册或者拍照获取手机照片", Manifest.permission.CAMERA));
            stringList.add(new ExplainBean("读取和存储权限", "我们想要获取存储和读取权限，用于读取或者存储相册图片或者文件", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        }
        // In the call branch the phone is dialed only when allGet is true. In the camera branch
        // selectImg runs without checking allGet.
        ExplainPermissionsUtil.Companion.requestPermissions(activity, ExplainPermissionsUtil.Intercept.LOW, stringList, (allGet) -> {
            if (type.equals("5")) {
                if (allGet) {
                    AppUtil.callPhoneAc(ExcavatorClockInActivity.this, phone);
                }
            } else {
                selectImg();
            }
        });
    }


    /**
     * A second permission flow through PermissionUtil and RxPermissions: type is passed as its
     * second argument, and success branches like addPermissions. Both failure callbacks show a
     * dialog that offers the app settings page or dismissal.
     */
    private void checkPermissions(String[] permissions, String phone, String type) {
        PermissionUtil.requestPermission(getAct(), type, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (type.equals("5")) {
                    AppUtil.callPhoneAc(ExcavatorClockInActivity.this, phone);
                } else {
                    selectImg();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, which) -> startAppSetting(),
                        (dialog, which) -> dialog.dismiss(), true
                );
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showTipDialog(getString(R.string.reject_permission),
                        (dialog, which) -> startAppSetting(),
                        (dialog, which) -> dialog.dismiss(),
                        true
                );

            }

            @Override
            public void onRequestComplete() {

            }
        }, new RxPermissions(this),
                ArmsUtils.obtainAppComponentFromContext(getAct()).rxErrorHandler(),
                permissions);
    }
}
