/*
 * Runs an excavator clock-out form. On start it reads the project, address and excavator ids from
 * the launching Intent and asks HomePresenter for the default work record; when that record
 * arrives it fills the data-bound layout, and submitting works only after that. Photos go through
 * a separately built OtherBaseUrlPresenter: adding one checks permissions, opens the camera
 * screen, uploads the returned image path and appends the returned URL to photoList, a list the
 * grid adapter also holds. Deleting removes a photo by position once the server confirms.
 * Submitting validates the form, serialises it with Gson and sends it, and on success posts
 * "work_out_finish" on LiveDataBus and closes the screen.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.home.excavator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.bumptech.glide.Glide;
import com.evvovik.android.stock.style.view.UITitleBar;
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
import com.daldevel.zhongZhu.databinding.ActivityExcavatorClockOutBinding;
import com.daldevel.zhongZhu.di.component.DaggerHomeComponent;
import com.daldevel.zhongZhu.di.model.HomeModule;
import com.daldevel.zhongZhu.mvp.contract.HomeContract;
import com.daldevel.zhongZhu.mvp.contract.OtherBaseUrlContract;
import com.daldevel.zhongZhu.mvp.model.OtherBaseUrlModel;
import com.daldevel.zhongZhu.mvp.model.entry.BaseResponse;
import com.daldevel.zhongZhu.mvp.model.entry.DefaultWorkBean;
import com.daldevel.zhongZhu.mvp.model.entry.ImgBean;
import com.daldevel.zhongZhu.mvp.model.param.ClockInParam;
import com.daldevel.zhongZhu.mvp.presenter.HomePresenter;
import com.daldevel.zhongZhu.mvp.presenter.OtherBaseUrlPresenter;
import com.daldevel.zhongZhu.mvp.ui.adapter.AlbumPanoramaAdapter;
import com.daldevel.zhongZhu.mvp.util.FilePhotoUtil;
import com.daldevel.zhongZhu.mvp.util.LiveDataBus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view contracts, so HomePresenter (work record, clock-out) and
 * OtherBaseUrlPresenter (photo upload and delete) both call back into this one screen.
 */
public class ExcavatorClockOutActivity extends BaseNewActivity<HomePresenter, ActivityExcavatorClockOutBinding> implements HomeContract.View, OtherBaseUrlContract.View {

    /**
     * Passed as the second argument to FilePhotoUtil.getRequestBody when the upload body is built.
     */
    private static final int UPDATE_IMG_RECEIPT = 1;
    private static final int REQUEST_LIST_CODE = 10001;
    /**
     * Holds the same photoList instance, so changing the list and then notifying the adapter is
     * what redraws the grid.
     */
    private AlbumPanoramaAdapter mPicAdapter;

    private String project;
    /**
     * The project id from the Intent; it is sent both to getUserDefaultWorkOut and in the
     * clock-out payload.
     */
    private String projectId = "";
    private String address = "";
    private String excavatorId = "";
    private List<String> handPickList = new ArrayList<>();
    /**
     * Stays null until onDefaultWorkSuccess gets non-null data. While it is null, submitInfo
     * returns without a message. Its isTake and workType fields shape the submission.
     */
    private DefaultWorkBean bean;
    /**
     * URLs of uploaded photos, in upload order. It is sent as excavatorList and capped at five by
     * onAddClick.
     */
    private List<String> photoList = new ArrayList<>();
    private OtherBaseUrlPresenter otherBaseUrlPresenter;
    private long lastClickTime;
    private static final int CLICK_DELAY_TIME = 1000;
    /**
     * True while a delete request is in flight, and cleared by both delete callbacks. Deletes are
     * keyed by list position, so a second delete started before the first finishes could carry an
     * index that has since shifted.
     */
    private boolean isDeleting;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Sets mPresenter through the Dagger component; initData relies on it to request the
        // default work record.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(ExcavatorClockOutActivity.this))
                .build()
                .inject(this);
        // Built by hand from the app component, which is reached through AppManager's current
        // activity. It takes that component's repository manager and rx error handler, with this
        // screen as its view.
        otherBaseUrlPresenter = new OtherBaseUrlPresenter(new OtherBaseUrlModel(((ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())).repositoryManager())), this, ((ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getCurrentActivity())).rxErrorHandler()));

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excavator_clock_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar is set up first. The Intent extras are then read before the presenter
        // call, because that call sends projectId.
        init();
        projectId = getIntent().getStringExtra("projectId");
        address = getIntent().getStringExtra("address");
        excavatorId = getIntent().getStringExtra("excavatorId");
        project = getIntent().getStringExtra("project");
        // The reply arrives in onDefaultWorkSuccess; the error callback does nothing.
        mPresenter.getUserDefaultWorkOut(projectId);
        initListener();
        initPic();
    }

    private void init() {
        // A back action that finishes the activity; getText returns an empty string, so only the
        // icon is shown.
        UITitleBar title = initTitle("下班打卡");
        title.setHeight(30);
        title.addLeftAction(new UITitleBar.Action() {
            @Override
            public void performAction(View view) {
                finish();
            }

            @Override
            public int getDrawable() {
                return R.mipmap.black_back;
            }

            @Override
            public String getText() {
                return "";
            }
        });
    }

    @Override
    public void onDefaultWorkError(NetError error) {

    }

    @Override
    public void onDefaultWorkSuccess(BaseResponse<DefaultWorkBean> parser) {
        // Null data leaves bean unset, and submission stays blocked.
        if (parser.getData() != null) {
            bean = parser.getData();
            setLastChoice();
            getBinding().setWorkdata(bean);
        }
    }

    @Override
    public void onConfirmWorkError(NetError error) {

    }

    @Override
    public void onConfirmWorkSuccess(BaseResponse parser) {
        // Only a successful response notifies listeners and closes the screen; otherwise the form
        // stays as filled in.
        if (parser.isSuccess()) {
            // Observers of the "work_out_finish" key receive true before this activity finishes.
            LiveDataBus.get().with("work_out_finish").setValue(true);
            finish();
        }
    }


    private void initListener() {
        getBinding().submitTv.setOnClickListener(v -> {
            submitInfo();
        });
        getBinding().workTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 运行时间最多保留两位小数
                String msg = charSequence.toString();
                // Example: "12.345" has its dot at index 2 and 3 digits after it, so the text
                // becomes "12.34" (substring 0..5) with the cursor at 5. Text such as "12.3" is
                // left alone.
                if (msg.contains(".")) {
                    int index = msg.indexOf(".");
                    int len = msg.length() - index - 1;
                    if (len > 2) {
                        // setText fires onTextChanged again, but the new text has exactly two
                        // decimals, so the second pass changes nothing.
                        getBinding().workTv.setText(msg.substring(0, index + 3));
                        // setText resets the cursor, so it is put back at the end of the truncated
                        // text.
                        getBinding().workTv.setSelection(index + 3);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void submitInfo() {
        String workTime = getBinding().workTv.getText().toString();
        String state = getBinding().stateTv.getText().toString();
        // Checks run time, then condition, then photos; the first failure shows a toast and
        // nothing is sent. Nothing is sent either before the default work record has loaded.
        if (TextUtils.isEmpty(workTime)) {
            Toaster.show("请输入当前挖机运行时间");
            return;
        }
        if (TextUtils.isEmpty(state)) {
            Toaster.show("请输入挖机状况");
            return;
        }
        if (bean == null) {
            return;
        }
        // When bean.isTake is 1, at least one uploaded photo is required.
        if (bean.isTake == 1) {
            if (photoList == null || photoList.size() == 0) {
                Toaster.show("请添加现场照片");
                return;
            }
        }

        // The excavator id from the Intent goes in as param.id, and workType comes from the loaded
        // default record.
        ClockInParam param = new ClockInParam();
        param.id = excavatorId;
        param.projectId = projectId;
        param.workType = bean.workType;
        param.excavatorRunTime = workTime;
        param.excavatorCondition = state;
        param.excavatorList = photoList;
        // The JSON string is both logged and handed to confirmOffWork; the result comes back in
        // onConfirmWorkSuccess.
        String s = new Gson().toJson(param);
        Log.d(TAG, "submitInfo() called " + s);
        mPresenter.confirmOffWork(s);
    }


    private void initPic() {

        // Sets up ISNav's image loader so that any path it shows is loaded into its ImageView with
        // Glide.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));
        // A three-column grid; its context comes from BitmapDescriptorFactory.getContext().
        ArmsUtils.configRecyclerView(getBinding().nsrv, new GridLayoutManager(BitmapDescriptorFactory.getContext(), 3));
        mPicAdapter = new AlbumPanoramaAdapter(photoList);
        getBinding().nsrv.setAdapter(mPicAdapter);
        mPicAdapter.setOnChoicePicListener(new AlbumPanoramaAdapter.ChoicePicListener() {
            @Override
            public void onAddClick() {
                // Allows at most five photos. With 3 uploaded, surplus is 2 and the permission
                // check starts; with 5, surplus is 0 and a toast is shown instead.
                int surplus = 5 - photoList.size();
                if (surplus > 0) {
                    checkPermissions(phoneImg());
                } else
                    Toaster.show(R.string.club_shop_photo);
            }

            @Override
            public void onDelClick(int position) {
                if (isDeleting) {
                    return;
                }
                isDeleting = true;
                // Sends the photo's URL together with its position; the position comes back in
                // onDelImgSuccess and selects the entry to remove.
                otherBaseUrlPresenter.delImg(photoList.get(position), position);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file File
     */
    private void requestUploadAvaImage(File file) {
        // Called only from updateImg; the outcome arrives in onUpdateImgSuccess or
        // onUpdateImgError.
        otherBaseUrlPresenter.updateImg(FilePhotoUtil.getRequestBody(file, UPDATE_IMG_RECEIPT));

    }

    private void selectImg() {
        // Opens the camera screen with request code 2005, passing project and address. The taken
        // image comes back in onActivityResult as the "imagePath" extra.
        CameraActivity.startMe(this, 2005, project, address, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent, such as a cancelled capture, uploads nothing.
        if (data != null){
            String imagePath = data.getStringExtra("imagePath");
            updateImg(imagePath);

        }
    }

    private void updateImg(String path) {
        // The progress dialog opened here is closed by both upload callbacks.
        showProgressDialog("请稍等...");
        requestUploadAvaImage(new File(path));
    }

    @Override
    public void onUpdateImgError(NetError error) {
        closeProgressNowDialog();
        // Shows the server's error message in a tip dialog with 3 as its second argument;
        // photoList is unchanged.
        showTipDialog(error.getMsg(), 3);
    }

    @Override
    public void onUpdateImgSuccess(BaseResponse<ImgBean> parser) {
        closeProgressNowDialog();
        // The dialog is already closed, so a reply without data just leaves the list as it was.
        if (parser.getData() == null) {
            return;
        }
        // Only the URL returned by the server is stored, never the local file path.
        photoList.add(parser.getData().getUrl());
        if (mPicAdapter != null)
            mPicAdapter.setAlbumPanoramaPhotoData(photoList);

    }

    @Override
    public void onDelImgError(NetError error) {
        // Clears the guard so the user can try the delete again.
        isDeleting = false;
    }

    @Override
    public void onDelImgSuccess(BaseResponse parser, int position) {
        isDeleting = false;
        if (parser.isSuccess()) {
            // Removes by the echoed position and then refreshes the whole grid, because the
            // adapter shares this list.
            photoList.remove(position);
            mPicAdapter.notifyDataSetChanged();
        }
    }

    private void setLastChoice() {
    }

    /**
     * 检查权限
     */
    private void checkPermissions(String[] permissions) {
        // Asks for the given permissions through RxPermissions. When they are granted, the camera
        // opens. Both kinds of refusal show the same dialog, which offers to open the app settings
        // or to dismiss.
        PermissionUtil.requestPermission(
                getAct(),
                "6",
                new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        selectImg();
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showTipDialog(getString(R.string.reject_permission), (dialog, which) -> startAppSetting(), (dialog, which) -> dialog.dismiss(), true);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showTipDialog(getString(R.string.reject_permission), (dialog, which) -> startAppSetting(), (dialog, which) -> dialog.dismiss(), true);
                    }

                    @Override
                    public void onRequestComplete() {

                    }
                },
                new RxPermissions(this),
                ((ArmsUtils.obtainAppComponentFromContext(getApplicationContext())).rxErrorHandler()),
                permissions);
    }

}
