/*
 * Runs a camera preview that finds a licence plate and returns it to the caller as an activity
 * result. onCreate builds the views and camera, and the camera-size callback records the preview
 * size and sets the recognition region. onStart fetches and configures the shared PlateAPI. Each
 * preview frame passes through the isRecogPlate gate to a single worker thread, which runs
 * recognition and either re-arms the gate or saves images, sets the result and finishes. Results
 * from the import screen are forwarded the same way in onActivityResult.
 */
package com.telnero.plate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.camera.CommonCameraView;
import com.telnero.plate.PlateAPI;
import com.telnero.plate.R;
import com.telnero.plate.utils.BitmapUtils;
import com.telnero.plate.utils.PlateInfoConfig;
import com.telnero.plate.utils.PlateOcrUtils;
import com.telnero.plate.utils.PlateStatusBarUtil;
import com.telnero.plate.utils.PlateStreamUtil;
import com.telnero.plate.view.PlateScanRectView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CommonCameraView calls setPreviewFrame with raw preview bytes; recognition treats them as NV21
 * data of preWidth by preHeight.
 */
public class PlateScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener {
    private CommonCameraView mCameraView;
    private PlateAPI plateAPI;
    private int screenHeight;
    private int screenWidth;
    private TextView mTvCue;
    private ImageView mIvScanline;
    private ImageView mIvFlashlight;
    private SeekBar mSeekbar;
    private TextView mTvRoll;
    private LinearLayout mLlFlashlight;
    private LinearLayout seekbar_layout;
    private RelativeLayout title_rl_layout;
    private TextView plate_lic_tip;

    /**
     * Tracks the flash state toggled in onClick, sent to the camera as mode 3 when on and 2 when
     * off.
     */
    private boolean isOpenFlash = false;
    /**
     * Gate for recognition, read and written on the UI thread, the camera callback and the worker.
     * It is set after the autofocus delay, cleared when a frame is taken, set again after a failed
     * or debug-mode attempt, and cleared on back.
     */
    private boolean isRecogPlate = false;
    private long startTime;
    /**
     * recogval and its length buffl, plus pLineWarp, are passed as output buffers to every
     * RecognizePlateNV21Deep call and reused between frames.
     */
    private final int buffl = 256;
    private final char[] recogval = new char[buffl];
    private final int pLineWarp[] = new int[720 * 200];
    /**
     * Preview size from the camera-size callback; both stay 0 until that callback has run.
     */
    private int preWidth;
    private int preHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlateStatusBarUtil.setTranslucent(PlateScanActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_plate_scan);
        //创建相应的缓存文件夹
        File file = new File(PlateInfoConfig.saveImagePath);
        // mkdirs' result is ignored; recogPlateNumber checks the folder again and skips saving
        // images if it is missing.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // Must run before the listeners below, because initView creates mCameraView.
        initView();
        //放入自己的数据接口
        mCameraView.setOnPreviewFrameListener(this);
        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] cameraSizeArray) {
                // A null size array means the camera could not be opened, so only the permission
                // prompt is shown and the region is never set.
                if (cameraSizeArray != null) {
                    preWidth = cameraSizeArray[0];
                    preHeight = cameraSizeArray[1];
                    // If this fires before onStart has assigned plateAPI, setIsVerticalRecog does
                    // nothing and no region is set.
                    setIsVerticalRecog(PlateInfoConfig.isHorizontal);   //设置识别区域
                } else {
                    mTvCue.setText("请开启相机权限！");
                }
            }
        });
        // 判断是否支持自动聚焦功能
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            // With autofocus, frames are ignored for the first 400 ms; without it, recognition
            // starts with the first frame.
            new Handler().postDelayed(new Runnable() {     //对焦式识别
                @Override
                public void run() {
                    isRecogPlate = true;
                }
            }, 400);
        } else {
            isRecogPlate = true;
        }
        // Start of the timing logged when a result is returned.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        plateAPI = PlateAPI.getPlateInstance();
        //车牌业务定义
        int errorCode = plateAPI.getPlateInitCode();
        PlateOcrUtils.getOcrInfo(this, plateAPI);
        if (errorCode == 0) {
            plateAPI.SetFramePlateRecog(2);
            // Motor plate recognition is passed as 1 when PlateInfoConfig.isMotorRecog is set and
            // 0 otherwise.
            if (PlateInfoConfig.isMotorRecog) {
                plateAPI.SetMotorPlateRecog(1);
            } else {
                plateAPI.SetMotorPlateRecog(0);
            }
            if (!PlateInfoConfig.isTFCardAult) {
                // Shows the licence end date from GetEndTime, formatted by getLicStopDate with a
                // 30 argument.
                plate_lic_tip.setText(PlateOcrUtils.getLicStopDate(plateAPI.GetEndTime(), 30));
                Log.e("endTime:", plateAPI.GetEndTime());
            }
        } else {
            mTvCue.setText(getResources().getString(R.string.ocr_plate_error, errorCode, PlateInfoConfig.getErrorInfo(errorCode)));
        }
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the whole display including system bars; the array holds width
        // first, then height.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int heightWidth[] = {dm.widthPixels, dm.heightPixels};
        screenWidth = heightWidth[0];
        screenHeight = heightWidth[1];
        PlateScanRectView plateRect = findViewById(R.id.aps_psrv_view);
        // setScreen takes height before width.
        plateRect.setScreen(screenHeight, screenWidth);
        plateRect.setHorizontal(PlateInfoConfig.isHorizontal);
        FrameLayout frameLayout = findViewById(R.id.aps_frame_layout);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333, 0);
        frameLayout.addView(mCameraView);
        ImageButton ibLeft = findViewById(R.id.title_ib_left);
        mTvCue = findViewById(R.id.aps_tv_cue);
        mIvFlashlight = findViewById(R.id.aps_iv_flashlight);

        mLlFlashlight = findViewById(R.id.aps_ll_flashlight);
        seekbar_layout = findViewById(R.id.seekbar_layout);
        LinearLayout plate_import_recog = findViewById(R.id.plate_import_recog);
        mIvScanline = findViewById(R.id.aps_iv_scanline);

        mTvRoll = findViewById(R.id.aps_tv_roll);
        plate_lic_tip = findViewById(R.id.plate_lic_tip);
        mSeekbar = findViewById(R.id.aps_seekbar);
        title_rl_layout = findViewById(R.id.title_rl_layout);

        initScanView(PlateInfoConfig.isHorizontal);

        // A colour of -1 is opaque white, so the progress track is tinted white.
        mSeekbar.getProgressDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        mSeekbar.setOnSeekBarChangeListener(onZoomChangeListener);
        ibLeft.setOnClickListener(this);
        plate_import_recog.setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);
        if (!PlateInfoConfig.isLicTip) {
            plate_lic_tip.setVisibility(View.GONE);
        }
        if (PlateInfoConfig.isImportScan) {
            plate_import_recog.setVisibility(View.VISIBLE);
        }
    }

    private final SeekBar.OnSeekBarChangeListener onZoomChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
            // Zoom snaps to steps of 5 by integer division. Progress 23 gives seekNumber 4, the
            // bar jumps to 20, and the label shows a factor of 1 + 4/10. The nested callback from
            // setProgress(20) computes 4 again and sets the same value, so it settles.
            int seekNumber = progress / 5;
            mCameraView.setSeekNumber(seekNumber);
            mSeekbar.setProgress(seekNumber * 5);
            double roll = (seekNumber / 10.0 + 1.0);
            mTvRoll.setText("x" + roll);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_ib_left) {
            // Clearing the gate first stops new frames from being queued while the activity
            // finishes.
            isRecogPlate = false;
            finish();
        } else if (id == R.id.aps_ll_flashlight) {
            isOpenFlash = !isOpenFlash;
            // The icon changes only if the camera reports that the flash mode was applied.
            boolean success = mCameraView.alterFlash(isOpenFlash ? 3 : 2);
            if (success) {
                mIvFlashlight.setBackgroundResource(isOpenFlash ? R.mipmap.flash_light_on : R.mipmap.flash_light);
            } else {
                Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.plate_import_recog) {
            Intent intent = new Intent(PlateScanActivity.this, PlateRecogActivity.class);
            // Request code 1; onActivityResult does not check the code and forwards any OK result
            // with data.
            startActivityForResult(intent, 1);
        }
    }


    @Override
    public void setPreviewFrame(final byte[] data) {
        // The gate is cleared on the calling thread before queuing, so at most one frame waits for
        // or runs recognition. Later frames are dropped until the worker sets the gate again.
        if (isRecogPlate) {
            isRecogPlate = false;
            plateRecogTPE.execute(new Runnable() {
                public void run() {
                    synchronized (this) {
                        recogPlateNumber(data);
                    }
                }
            });
        }
    }

    /**
     * Worker-thread recognition. A return of 0 is success and leads to saving images, setting the
     * result and finishing. Any other code only re-arms the gate.
     */
    private void recogPlateNumber(byte[] yuvData) {
        if (plateAPI != null) {
            Log.e("recogPlateNumber", "recogPlateNumber");
            // Orientation code for the engine: 0 for horizontal, 1 for vertical.
            int direction = PlateInfoConfig.isHorizontal ? 0 : 1;
            int nRet = plateAPI.RecognizePlateNV21Deep(yuvData, direction, preWidth, preHeight, recogval, buffl, pLineWarp);
            Log.e("recogCode", nRet + "");
            String plateNumber, plateColor, imgSamllPath, imgAreaPath = "", imgBasePath = "";
            if (nRet == 0) {
                isRecogPlate = false;
                Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibe.vibrate(50);
                // GetRecogResult index 0 is stored as the number and index 1 as the colour. If a
                // put fails, the key is missing and optString below yields an empty string.
                JSONObject result = new JSONObject();
                try {
                    plateNumber = plateAPI.GetRecogResult(0);
                    plateColor = plateAPI.GetRecogResult(1);
                    result.put("plateNumber", plateNumber);
                    result.put("plateColor", plateColor);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // In debug mode, the plate number followed by the colour becomes the image file name.
                String filename = result.optString("plateNumber") + result.optString("plateColor");    //车牌图片保存的名字-->车牌号＋车牌颜色
                String allPath = "";
                File file = new File(PlateInfoConfig.saveImagePath);
                // If the save folder is missing, no images are written and the small-image path
                // stays empty.
                if (file.exists() && file.isDirectory()) {
                    // One timestamp is shared by every file name from this frame, so its full, ROI
                    // and base images can be matched.
                    long time = System.currentTimeMillis();
                    if (PlateInfoConfig.isSaveImage) {
                        if (PlateInfoConfig.isDebugImg) {    //是否为调试模式开启
                            File file1 = new File(Environment.getExternalStorageDirectory() + "/plate_debug/");    //创建相应的文件夹
                            if (!file1.exists() || !file1.isDirectory()) {
                                file1.mkdirs();
                            }
                            allPath = Environment.getExternalStorageDirectory() + "/plate_debug/" + filename + ".jpg";
                        } else {
                            // Outside debug mode the full image goes to the configured folder.
                            // Debug mode writes it under external storage, named by plate number
                            // and colour, so repeat reads of one plate overwrite one file.
                            allPath = PlateInfoConfig.saveImagePath + "Plate_" + time + ".jpg";
                        }
                        // Argument 0 saves the full image, and 1 saves the plate region below.
                        plateAPI.SavePlateImg(allPath, 0);
                        if (PlateInfoConfig.isDebugImg) {
                            final String debugPlate = plateAPI.GetRecogResult(0);
                            // Debug mode does not finish: it shows the plate in the cue, re-arms
                            // recognition and skips the other images and the result.
                            isRecogPlate = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvCue.setText(debugPlate);
                                }
                            });
                            return;     //如果是调试模式，不保存其他图片，继续识别
                        }
                    }
                    if (PlateInfoConfig.isSaveAreaImage) {     //是否保存车牌图片
                        imgAreaPath = PlateInfoConfig.saveImagePath + "Plate_ROI_" + time + ".jpg";
                        plateAPI.SavePlateImg(imgAreaPath, 1);
                    }
                    if (PlateInfoConfig.isSaveBaseImage) {    //是否保存单帧图像
                        imgBasePath = PlateInfoConfig.saveImagePath + "Plate_Base_" + time + ".jpg";
                        // The base image is rebuilt from this frame's YUV bytes rather than taken
                        // from the engine.
                        PlateStreamUtil.saveYUV2Bitmap(yuvData, preWidth, preHeight, imgBasePath, PlateInfoConfig.isHorizontal);
                    }
                    // Empty when isSaveImage is off, because allPath is only assigned inside that
                    // branch.
                    imgSamllPath = allPath;
                } else {
                    imgSamllPath = "";
                }
                Intent intent = new Intent();
                // Each path extra is added only when its save flag is on; recogCode is always
                // included.
                intent.putExtra("result", result.toString());
                if (PlateInfoConfig.isSaveAreaImage) {
                    intent.putExtra("imgAreaPath", imgAreaPath);
                }
                if (PlateInfoConfig.isSaveImage) {
                    intent.putExtra("imgSamllPath", imgSamllPath);
                }
                if (PlateInfoConfig.isSaveBaseImage) {
                    intent.putExtra("imgBasePath", imgBasePath);
                }
                intent.putExtra("recogCode", nRet);
                setResult(Activity.RESULT_OK, intent);
                float runTime = (System.currentTimeMillis() - startTime) / 1000f;
                Log.e("PlateScanActivity", "recogPlateNumber: 识别时间:" + runTime);
                // setResult and finish run on the worker thread; the gate stays cleared, so no
                // further frames are recognised.
                finish();
            } else {
                isRecogPlate = true;
            }
        }
    }

    /**
     * 设置识别区域
     *
     * @param isHorizontal 是否横屏
     */
    public void setIsVerticalRecog(boolean isHorizontal) {
        // Converts the PlateInfoConfig fractions into a preview-pixel region for ETSetPlateROI. It
        // does nothing until both plateAPI and the preview size are set.
        if (plateAPI != null) {
            int rect[] = new int[4];
            if (!isHorizontal) {
                // Vertical mode uses the full preview height and a band across the width. For
                // example, preWidth 1280 with scales 0.2 and 0.8 gives 256 to 1024.
                rect[0] = (int) (PlateInfoConfig.LEFT_V_SCALE * preWidth);
                rect[1] = 0;
                rect[2] = (int) (PlateInfoConfig.RIGHT_V_SCALE * preWidth);
                rect[3] = preHeight - 0;
                plateAPI.ETSetPlateROI(rect, preWidth, preHeight);
            } else {
                rect[0] = (int) (PlateInfoConfig.LEFT_H_SCALE * preWidth);
                // Horizontal mode gives the bottom edge the same margin as the top. For example,
                // preHeight 720 with TOP_H_SCALE 0.2 gives 144 to 576.
                rect[1] = (int) (PlateInfoConfig.TOP_H_SCALE * preHeight);
                rect[2] = (int) (PlateInfoConfig.RIGHT_H_SCALE * preWidth);
                rect[3] = preHeight - rect[1];
                plateAPI.ETSetPlateROI(rect, preWidth, preHeight);
            }
        }
    }

    private void initScanView(boolean isHorizontal) {
        int statu_top = PlateStatusBarUtil.getStatusBarHeight(PlateScanActivity.this);
        // Status bar heights under 70 px are raised to 70 for the title bar's top margin.
        if (statu_top < 70) {
            statu_top = 70;
        }
        Log.e("状态栏高度:", statu_top + "");
        RelativeLayout.LayoutParams title_params = (RelativeLayout.LayoutParams) title_rl_layout.getLayoutParams();
        title_params.topMargin = statu_top;
        title_rl_layout.setLayoutParams(title_params);

        if (!isHorizontal) {
            // Band height on screen, using the same vertical scales as the recognition region.
            // With screenHeight 2000 and scales 0.2 and 0.6, the band is 800, the cue sits at 800
            // and the scan line at 795.
            int mLl_Param_value = (int) (screenHeight * (PlateInfoConfig.RIGHT_V_SCALE - PlateInfoConfig.LEFT_V_SCALE));
            RelativeLayout.LayoutParams mCue_params = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            mCue_params.topMargin = ((int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE)) + (mLl_Param_value / 2);
            mTvCue.setLayoutParams(mCue_params);

            RelativeLayout.LayoutParams mIv_params = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            mIv_params.topMargin = ((int) (screenHeight * PlateInfoConfig.LEFT_V_SCALE)) + (mLl_Param_value / 2) - 5;
            mIvScanline.setLayoutParams(mIv_params);

            RelativeLayout.LayoutParams mLl_params = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            mLl_params.topMargin = (int) (screenHeight * 0.65);
            mLlFlashlight.setLayoutParams(mLl_params);

            //initialize the information bar the animation that scroll back and forth
            TranslateAnimation animation = new TranslateAnimation(0, 0, -mLl_Param_value / 2.0f, (float) (mLl_Param_value * 0.48));
            animation.setDuration(2000);
            animation.setRepeatMode(TranslateAnimation.REVERSE);
            animation.setRepeatCount(TranslateAnimation.INFINITE);
            mIvScanline.startAnimation(animation);
        } else {
            RelativeLayout.LayoutParams mLl_params = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
            mLl_params.topMargin = (int) (screenHeight * (PlateInfoConfig.RIGHT_H_SCALE + 0.008));
            mLlFlashlight.setLayoutParams(mLl_params);

            RelativeLayout.LayoutParams seekbar_layout_params = (RelativeLayout.LayoutParams) seekbar_layout.getLayoutParams();
            seekbar_layout_params.setMargins(60, 0, 60, (int) (screenHeight * 0.03));
            seekbar_layout.setLayoutParams(seekbar_layout_params);

            RelativeLayout.LayoutParams mCue_params = (RelativeLayout.LayoutParams) mTvCue.getLayoutParams();
            mCue_params.topMargin = (int) (screenHeight * 0.45);
            mTvCue.setLayoutParams(mCue_params);
            // In horizontal mode the cue and scan line are rotated 90 degrees and placed at 45% of
            // the screen height.
            mTvCue.setRotation(90);

            RelativeLayout.LayoutParams mIv_params = (RelativeLayout.LayoutParams) mIvScanline.getLayoutParams();
            mIv_params.topMargin = (int) (screenHeight * 0.45);
            mIvScanline.setLayoutParams(mIv_params);
            mIvScanline.setRotation(90);

            float topOffset = (float) (screenWidth * PlateInfoConfig.TOP_H_SCALE);
            // The sweep moves along x, in fractions of the parent width, between plus and minus
            // half the span left after removing topOffset on each side. For example, screenWidth
            // 1000 with TOP_H_SCALE 0.2 gives offset 200, span 600 and limits of ±0.3.
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -((screenWidth - 2 * topOffset) / 2) / screenWidth,
                    TranslateAnimation.RELATIVE_TO_PARENT, ((screenWidth - 2 * topOffset) / 2) / screenWidth,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0);

            animation.setDuration(2000);
            animation.setRepeatMode(TranslateAnimation.REVERSE);
            animation.setRepeatCount(TranslateAnimation.INFINITE);
            mIvScanline.startAnimation(animation);
        }
        mIvScanline.setVisibility(View.VISIBLE);
    }

    /**
     * Single worker thread with an unbounded queue, so recognitions never overlap. The 1 ms
     * keep-alive has no effect because the only thread is a core thread and core timeout is not
     * enabled.
     */
    private final ThreadPoolExecutor plateRecogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return from the import screen leaves the scanner running. Otherwise
        // its result and paths are relayed under the same save flags, without recogCode.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            String imgSamllPath = data.getStringExtra("imgSamllPath");
            String imgAreaPath = data.getStringExtra("imgAreaPath");
            String imgBasePath = data.getStringExtra("imgBasePath");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            if (PlateInfoConfig.isSaveAreaImage) {
                intent.putExtra("imgAreaPath", imgAreaPath);
            }
            if (PlateInfoConfig.isSaveImage) {
                intent.putExtra("imgSamllPath", imgSamllPath);
            }
            if (PlateInfoConfig.isSaveBaseImage) {
                intent.putExtra("imgBasePath", imgBasePath);
            }
            setResult(Activity.RESULT_OK, intent);
            float runTime = (System.currentTimeMillis() - startTime) / 1000f;
            Log.e("PlateScanActivity", "onActivityResult: 识别时间:" + runTime);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (!plateRecogTPE.isShutdown()) {
            // shutdown stops new tasks but lets a queued or running recognition complete; that
            // task can still call setResult and finish.
            plateRecogTPE.shutdown();
        }
        super.onDestroy();
    }

    /**
     * 添加车牌信息到图片
     *
     * @param src      底片
     * @param watermak 水印图
     * @param title    抬头  车牌号
     * @param tip      描述内容
     */
    public Bitmap watermarkBitmap(Bitmap src, Bitmap watermak, String title, String tip) {
        // Returns a new ARGB_8888 copy with the overlay drawn; src itself is not drawn on.
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null); //在 0，0坐标开始画入src
        Paint paint = new Paint();
        if (watermak != null) {
            int ww = watermak.getWidth();
            int wh = watermak.getHeight();
            // Alpha 50 out of 255 makes the watermark faint; it is drawn unscaled at the top-left
            // corner.
            paint.setAlpha(50);//水印透明度
            canvas.drawBitmap(watermak, 0, 0, paint);//在src的左上角画入水印
        } else {
            Log.i("i", "water mark failed");
        }
        // The text always contains a space and a newline, so the isEmpty check below always
        // passes, even with null title or tip.
        String text = title + " " + BitmapUtils.getWeekOfDate() + "\n" + tip;
        if (!TextUtils.isEmpty(text)) {
            int wi = BitmapUtils.getScreenWidth(this);
            // Font size is 16 dp scaled by bitmap width over screen width. For example, 48 px on a
            // 1080 px screen becomes 96 px on a 2160 px wide bitmap.
            float fontSize = BitmapUtils.dp2px(this, 16) * w / wi;
            TextPaint textpaint = new TextPaint();
            Rect rect = new Rect();
            textpaint.setTextSize(fontSize);
            textpaint.setShadowLayer(0.5f, 0, 1, Color.BLACK);//给文字添加阴影
            textpaint.setAntiAlias(true);//去锯齿
            textpaint.getTextBounds(text, 0, text.length(), rect);
            textpaint.setColor(Color.WHITE);
            // Text wraps at the bitmap width minus one font size, with 1.0 line spacing plus 0.5
            // px.
            StaticLayout staticLayout = new StaticLayout(text, 0, text.length(), textpaint, (int) (w - fontSize), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.5f, true);
            float dx = 0, dy = 0;
            dx = BitmapUtils.dp2px(this, 8) * w / wi;
            // The margin dx, 8 dp scaled like the font, is used both from the left and from the
            // bottom, so the text block ends dx above the bottom edge.
            dy = h - staticLayout.getHeight() - dx;
            canvas.translate(dx, dy);
            staticLayout.draw(canvas);
        }
        canvas.save();
        canvas.restore();
        return newb;
    }
}
