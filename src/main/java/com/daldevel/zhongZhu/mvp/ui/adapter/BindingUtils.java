/*
 * Static data-binding adapters that turn raw model values into text, colours, backgrounds and
 * visibility for views using the bind* attributes. Drawables and colours come from the
 * application-wide MyApp.mContext. The left/right pairs read the same int, so one value highlights
 * one side and greys the other.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.evvovik.android.stock.util.NumberUtil;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;
import com.daldevel.zhongZhu.mvp.model.entry.ProjectMainBean;
import com.daldevel.zhongZhu.mvp.util.StringUtils;

import java.util.List;

public class BindingUtils {

    @BindingAdapter({"bindWorkUser"})
    public static void setWorkUser(TextView tv, List<ProjectMainBean.UserListBean> bean){
        StringBuilder text= new StringBuilder();
        if (bean!=null && bean.size()>0){
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getIsCommuting() ==1){
                    text.append(bean.get(i).getUserName()).append("  ");
                }
            }
            tv.setText(text.toString());
        }else {
            tv.setText("-");
        }
    }

    @BindingAdapter({"bindTotalEarthwork"})
    public static void setTotalEarthwork(TextView tv, String text){
        tv.setText(text);
    }

    @BindingAdapter({"bindTotalDun"})
    public static void setTotalDun(TextView tv, String text){
        // Null or empty text leaves the view unchanged. Exactly "0.0" is parsed and formatted by
        // NumberUtil.getNum, and any other string is shown as given.
        if (!TextUtils.isEmpty(text)){
            if (text.equals("0.0")){
                tv.setText(NumberUtil.getNum(Double.valueOf(text).doubleValue()));
            }else {
                tv.setText(text);
            }
        }

    }

    @BindingAdapter({"bindTwoRate"})
    public static void setTwoRate(AppCompatTextView tv, String text){
        // Empty text leaves the view as it was; otherwise StringUtils.getRateStr formats it.
        if (!TextUtils.isEmpty(text)){
            tv.setText(StringUtils.getRateStr(text));
        }
    }

    @BindingAdapter({"bindWorkTypeLeft"})
    public static void setWorkTypeLeft(AppCompatTextView tv, int pos){
        // The left button is green for 1 and the right button for 2. Any other value, such as 0,
        // greys both.
        if (pos==1){
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_green_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_gray3_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_ff373d45));
        }
    }

    @BindingAdapter({"bindWorkTypeRight"})
    public static void setWorkTypeRight(AppCompatTextView tv,int pos){
        if (pos==2){
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_green_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_gray3_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_ff373d45));
        }
    }

    @BindingAdapter({"bindClassesTypeLeft"})
    public static void setClassesTypeLeft(AppCompatTextView tv, int pos){
        // Same 1/2 rule as the work-type pair, applied to the classes buttons.
        if (pos==1){
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_green_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_gray3_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_ff373d45));
        }
    }

    @BindingAdapter({"bindClassesTypeRight"})
    public static void setClassesTypeRight(AppCompatTextView tv,int pos){
        if (pos==2){
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_green_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundDrawable(MyApp.mContext.getDrawable(R.drawable.bg_corner_gray3_10));
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_ff373d45));
        }
    }

    @BindingAdapter({"bindDefaultV"})
    public static void setDefaultV(RelativeLayout rv, String pos){
        // Null, empty or exactly "0" hides the layout; anything else, even "0.0", shows it.
        if(TextUtils.isEmpty(pos)||pos.equals("0")){
            rv.setVisibility(View.GONE);
        }else {
            rv.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"bindDefaulLlBg"})
    public static void setDefaulLlBg(RelativeLayout rv, boolean pos){
        // true selects the bg_corner_work_last background and false selects bg_corner_work_ing.
        if (pos){
            rv.setBackground(MyApp.mContext.getDrawable(R.drawable.bg_corner_work_last));
        }else {
            rv.setBackground(MyApp.mContext.getDrawable(R.drawable.bg_corner_work_ing));
        }
    }

    @BindingAdapter({"bindLoadOrderCount"})
    public static void setLoadOrderCount(AppCompatTextView tv, String data){
        // Plain concatenation, so a null value appears as "null" before the suffix.
        tv.setText(data+"车");
    }

    @BindingAdapter({"bindWorkTime"})
    public static void setWorkTime(AppCompatTextView tv, String data){
        // An empty value leaves only the fixed prefix, so the label never goes blank.
        if (TextUtils.isEmpty(data)){
            tv.setText("上班:");
        }else {
            tv.setText("上班:"+data);
        }
    }

    @BindingAdapter({"bindWorkHourTime"})
    public static void setWorkHourTime(AppCompatTextView tv, String data){
        // An empty value shows a fixed zero-hours text; otherwise the value sits between spaces
        // before the h unit.
        if (TextUtils.isEmpty(data)){
            tv.setText("(已工作0h)");
        }else {
            tv.setText("(已工作 "+data+" h)");
        }
    }


    @BindingAdapter({"bindExcavatorCode"})
    public static void setExcavatorCode(AppCompatTextView tv, String text){
        tv.setText(StringUtils.hideMiddleDigits(text));
    }

    @BindingAdapter({"bindWorkTxt"})
    public static void setWorkTxt(AppCompatTextView tv, int pos){
        // 1 shows the at-work label and colour; every other value shows the resting label and
        // colour.
        if (pos==1){
            tv.setText("上班中");
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_ff757b82));
        }else {
            tv.setText("休息中");
            tv.setTextColor(MyApp.mContext.getResources().getColor(R.color.color_1C90FF));
        }
    }

    @BindingAdapter({"bindWorkOffHourTime"})
    public static void setWorkOffHourTime(AppCompatTextView tv, String data){
        // As with bindLoadOrderCount, a null value becomes "null h".
        tv.setText(data+" h");
    }

}
