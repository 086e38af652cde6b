/*
 * Centred confirm/cancel dialog built on BaseDialog: cancel just dismisses, while confirm calls
 * the callback's btnOk and then dismisses. Views are looked up and listeners attached in initView,
 * which BaseDialog.onCreate calls after setting the phone_dialog layout.
 */
package com.daldevel.zhongZhu.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.util.BaseDialog;

public class PhoneDialog extends BaseDialog {

    private RelativeLayout rl;
    private AppCompatTextView cancel_tv;
    private AppCompatTextView submit_tv;
    private Callback mCallback;

    public interface Callback{
        void btnOk();
    }

    public PhoneDialog(Context context, boolean iscancelable, boolean isBackCanCelable,
                       Callback callback) {
        // The five-argument overload takes widthIsMatch before gravity, so false here gives a
        // wrap-content width rather than full width.
        super(context, iscancelable, isBackCanCelable, false, Gravity.CENTER);
        mCallback = callback;
    }

    @Override
    protected void initView() {
        rl = findViewById(R.id.rl);
        cancel_tv = findViewById(R.id.cancel_tv);
        submit_tv = findViewById(R.id.submit_tv);
        initData();
    }

    private void initData() {
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, confirm behaves like cancel.
                if (mCallback != null){
                    mCallback.btnOk();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_dialog;
    }
}
