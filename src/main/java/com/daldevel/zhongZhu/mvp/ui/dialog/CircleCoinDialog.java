/*
 * Bottom dialog that shows one plate string and lets the user either confirm it or go edit it. The
 * constructor stores the text and callback; BaseDialog.onCreate later calls initView, which binds
 * views and wires the click handlers in initData. A null or empty text is replaced by a fixed
 * placeholder. Every handler reads the value back from the displayed TextView, so the placeholder
 * is mapped back to empty before it reaches the callback. Edit and confirm both close the dialog,
 * except when confirm is blocked by the placeholder.
 */
package com.daldevel.zhongZhu.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.Toaster;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.util.BaseDialog;

public class CircleCoinDialog extends BaseDialog {

    private String mTxt;
    private RelativeLayout rl;
    private AppCompatTextView car_no_tv;
    private AppCompatTextView submit_tv;
    private AppCompatImageView change_iv;
    private RelativeLayout change_rl;
    private AppCompatImageView delete_iv;
    private Callback mCallback;

    /**
     * Receives the dialog's outcome: btnOk gets a confirmed plate, btnEdit gets the shown text or
     * an empty string when nothing was recognised.
     */
    public interface Callback {
        void btnOk(String txt);

        void btnEdit(String carNo);
    }

    public CircleCoinDialog(Context context, boolean iscancelable, boolean isBackCanCelable,
                            String txt, Callback callback) {
        // The four-argument BaseDialog constructor keeps full width and wrap-content height,
        // docked at the bottom.
        super(context, iscancelable, isBackCanCelable, Gravity.BOTTOM);
        mTxt = txt;
        mCallback = callback;
    }

    @Override
    protected void initView() {
        rl = findViewById(R.id.rl);
        car_no_tv = findViewById(R.id.car_no_tv);
        submit_tv = findViewById(R.id.submit_tv);
        change_iv = findViewById(R.id.change_iv);
        change_rl = findViewById(R.id.change_rl);
        delete_iv = findViewById(R.id.delete_iv);
        initData();
    }

    private void initData() {
        // Example: mTxt null or "" shows the placeholder, so a later tap on edit passes "" and a
        // tap on confirm only toasts.
        if (TextUtils.isEmpty(mTxt)) {
            car_no_tv.setText("未识别到车牌");
        } else {
            car_no_tv.setText(mTxt);
        }
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        change_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String carNo = car_no_tv.getText().toString();
                // The check works on the shown text, so the placeholder is never handed to btnEdit
                // as a plate.
                if (carNo.equals("未识别到车牌")) {
                    if (mCallback != null) {
                        mCallback.btnEdit("");
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.btnEdit(carNo);
                    }
                }
                dismiss();
            }
        });
        // Tapping the plate text behaves exactly like the edit row.
        car_no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String carNo = car_no_tv.getText().toString();
                if (carNo.equals("未识别到车牌")) {
                    if (mCallback != null) {
                        mCallback.btnEdit("");
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.btnEdit(carNo);
                    }
                }
                dismiss();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String carNo = car_no_tv.getText().toString();

                // Confirm returns early without dismissing, leaving the dialog open so the user
                // can edit instead.
                if (TextUtils.isEmpty(carNo) || carNo.equals("未识别到车牌")) {
                    Toaster.show("未识别到车牌");
                    return;
                }
                if (mCallback != null) {
                    mCallback.btnOk(carNo);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.input_dialog;
    }
}
