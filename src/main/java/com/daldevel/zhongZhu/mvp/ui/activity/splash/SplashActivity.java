/*
 * First screen, which sends the user on. If no privacy consent is stored (value 0), it shows a
 * blocking consent dialog; otherwise it goes to login or to the main screen. Login is chosen when
 * there is no session id or when the stored user type is -1; otherwise the main activity opens.
 * Accepting the dialog stores consent as 1 and takes the same route, and declining exits the app.
 * The inner countdown timer runs the same choice when it finishes, and onDestroy cancels it.
 */
package com.daldevel.zhongZhu.mvp.ui.activity.splash;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.AppUserPreferenceUtil;
import com.jess.arms.utils.ArmsUtils;
import com.daldevel.zhongZhu.R;

public class SplashActivity extends BaseActivity {

    private MyCountDownTimer mCountDownTimer; //定时器


    @Override
    public void initData(Bundle savedInstanceState) {
        // Returns without finish, so the activity stays behind the dialog until a button is
        // tapped.
        if (AppUserPreferenceUtil.getKeyPrivacy()==0){
            showDialog();
            return;
        }
        if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionId())) {
            arouterGoPage("/One/Key/LoginActivity");
        } else {
            if (AppUserPreferenceUtil.getKeyUserType() == -1) {
                arouterGoPage("/One/Key/LoginActivity");
            }else {
                arouterGoPage("/main/activity");
            }
        }
        // Finishes after opening the next page, so back does not return to the splash screen.
        finish();
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(getAct(), R.style.TipDialog);
        // With back and outside taps both disabled, the dialog closes only through its two
        // buttons.
        dialog.setCancelable(false); // 禁止点击后退键关闭Dialog
        dialog.setCanceledOnTouchOutside(false); //禁止点击Dialog外部关闭dialog
        View view = LayoutInflater.from(getAct()).inflate(R.layout.dialog_privacy, null);
        dialog.setContentView(view);  //自定义布局应该在这里添加
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The dialog fills the width, takes the height of its content, and is centred.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        dialogWindow.setAttributes(lp);

        view.findViewById(R.id.dia_p_cancel_tv).setOnClickListener(view2 -> {
            dialog.cancel();
            //退出APP
            ArmsUtils.exitApp();
        });
        view.findViewById(R.id.dia_p_submit_tv).setOnClickListener(view2 -> {
            // Consent is saved before the route is chosen, so later launches skip the dialog.
            AppUserPreferenceUtil.setKeyPrivacy(1);
            dialog.cancel();
            if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionId())) {
                arouterGoPage("/One/Key/LoginActivity");
            } else {
                if (AppUserPreferenceUtil.getKeyUserType() == -1) {
                    arouterGoPage("/One/Key/LoginActivity");
                }else {
                    arouterGoPage("/main/activity");
                }
            }
            finish();
        });
        TextView nTv = view.findViewById(R.id.dia_p_e_tv);

        SpannableString spannableString2  = new SpannableString("协议》帮助您了解我们的所提供的服务以及我们收集和处理您个人信息的情况，" +
                "并告知您所享有的相关权力。为向你提供更加安全、便捷、个性化的服务，我们可能会调用您的设备标识符、MAC地址信息、设备传感器以及" +
                "已安装应用列表、蓝牙、地理位置权限、相机权限、内存存储权限等设备权限，您可通过“系统权限设置”查看并选择是否授权我们收集这些信息。");
        // Only the first two characters, indexes 0 and 1, get the accent color.
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, 2 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nTv.setText(spannableString2);
        TextView sTv = view.findViewById(R.id.dia_p_s_tv);
        SpannableString spannableString = new SpannableString("享您的个人信息。您可以通过《隐私政策》了解我们接入第三方SDK情况。");
        // Characters 13 to 17 get the accent color, because the end index 18 is exclusive.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 13, 18 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sTv.setText(spannableString);
        //跳转到服务协议
        view.findViewById(R.id.dia_p_service_tv).setOnClickListener(view2 -> arouterGoPage("/web/activity","type","1"));
        //跳转到隐私政策
        view.findViewById(R.id.dia_p_privacy_tv).setOnClickListener(view2 -> arouterGoPage("/web/activity","type","2"));
        // Tapping either text block opens the same page as the privacy link, type 2.
        nTv.setOnClickListener(view3 -> arouterGoPage("/web/activity","type","2"));
        sTv.setOnClickListener(view2 -> arouterGoPage("/web/activity","type","2"));

        dialog.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from showing the dialog or opening a page after
        // the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }


    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Checks in the same order as initData: consent first, then the session id, then the
            // user type.
            if (AppUserPreferenceUtil.getKeyPrivacy()==0){
                showDialog();
            } else if (TextUtils.isEmpty(AppUserPreferenceUtil.getKeySessionId())) {
                arouterGoPage("/One/Key/LoginActivity");
            } else {
                if (AppUserPreferenceUtil.getKeyUserType() == -1) {
                    arouterGoPage("/One/Key/LoginActivity");
                }else {
                    arouterGoPage("/main/activity");
                }
            }
            finish();
        }
    }
}
