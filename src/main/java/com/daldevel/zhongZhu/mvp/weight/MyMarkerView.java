package com.daldevel.zhongZhu.mvp.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.daldevel.zhongZhu.R;

/**
 * MarkerView是mpandroid-chart自带的一种标记气泡的显示样式，
 * 同POP一样，自定义一个MarkerView，让其作为标记气泡在点击位置显示。
 * @see MarkerView
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    //气泡中部的文字View
    private final TextView tvContent;
    //气泡底部的文字View
    private final TextView tvDate;

    /**
     * The same labels as the X axis, indexed by entry x.
     */
    private String[]date;

    /**
     * 构造方法
     *
     * @param context        上下文环境
     * @param layoutResource 标记气泡布局
     * @param date           网络折现图底部显示的文字集合
     */
    public MyMarkerView(Context context,int layoutResource, String[] date) {
        super(context, layoutResource);
        this.date = date;
        //获取气泡的文字View
        tvContent = (TextView) findViewById(R.id.tv_count);
        tvDate = (TextView) findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn,
    // can be used to update the content
    @Override
    public void refreshContent(Entry e, Highlight highlight,int dataSetIndex) {
        // The label index is x truncated to an int: x 3.0f gives 3, then
        // date[3]. Candle entries show their high, others their y, both with no decimals.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            //底部显示文字获取
            tvDate.setText(date[(int) e.getX()]);
            //中部文件为K线的值
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            //底部显示文字获取
            tvDate.setText(date[(int) e.getX()]);
            //中部文字为Y轴的值
            tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        // Called after setting the texts so that the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight,dataSetIndex);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, centering it above
        // the point. A 120×60 marker gives (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
