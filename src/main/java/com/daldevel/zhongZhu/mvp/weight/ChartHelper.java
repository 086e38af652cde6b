/*
 * Configures one MPAndroidChart line chart held by a process-wide singleton. init must run first
 * to store the chart and blank its description and no-data text, and then setData fills it. The
 * first setData call on an empty chart builds the single styled dataset, the axes, the touch
 * rules, the legend and the marker. Later calls only swap the values of dataset 0 and refresh.
 * destroy drops the chart reference, so init is needed again before the next setData.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.daldevel.zhongZhu.R;

import java.util.ArrayList;

public class ChartHelper {
    //图表对象
    private LineChart mChart;
    //单例入口
    private static ChartHelper sInstance;

    /**
     * Creates the shared instance lazily with double-checked locking. The unsynchronized null test
     * skips the lock once an instance exists, and the second test inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ChartHelper getsInstance() {
        if (sInstance == null) {
            synchronized (ChartHelper.class) {
                if (sInstance == null) {
                    sInstance = new ChartHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化图标对象
     *
     * @param mChart 图表对象
     * @return 图表对象
     */
    public LineChart init(LineChart mChart) {
        // Stored for setData and the axis, legend and marker work done there; it replaces any
        // chart held before.
        this.mChart = mChart;

        // Sets the description text to a single space so that no visible description label is
        // drawn.
        Description description=new Description();
        description.setText(" ");
        mChart.setDescription(description);

        //没有数据时图表显示的文字
        mChart.setNoDataText("");
        mChart.setNoDataTextColor(Color.BLUE);
        //设置网格背景是否开启
        mChart.setDrawGridBackground(false);
        //设置图表边框是否开启
        mChart.setDrawBorders(false);
        return mChart;
    }

    /**
     * values become dataset 0. days supplies the x-axis labels and the marker dates, both picked
     * by the integer part of each x. The axis wraps with modulo, so with 7 labels an x of 8.0
     * gives days[1]. The marker indexes days without wrapping, so days must be non-empty and
     * longer than the largest x.
     */
    public void setData(Context context, ArrayList<Entry> values, final String[] days) {
        //判断图表中原来是否有数据
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            //设置新的数据
            set1.setValues(values);
            //刷新数据
            mChart.getData().notifyDataChanged();
            // The data object is refreshed before the chart so the chart recomputes from the new
            // values of dataset 0. days is not applied again here, so the labels and the marker
            // keep the array from the first call.
            mChart.notifyDataSetChanged();
        } else {
            // 创建一个数据集
            LineDataSet set1 = createdLineDataSet(context, values, "name1", context.getResources().getColor(R.color.colorAccent));
            //将数据集装入一个列表
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            //将数据交给图标对象
            LineData data = new LineData(dataSets);
            mChart.setData(data);
            mChart.invalidate();

            //获取X轴
            XAxis xAxis = mChart.getXAxis();
            //开启X轴
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);
            //不绘制网格线
            xAxis.setDrawGridLines(false);
            //设置X轴文字颜色
            xAxis.setTextColor(context.getResources().getColor(R.color.bd_login));
            //绘制标签 指 X轴上的对应数值
            xAxis.setDrawLabels(true);
            //设置X轴的位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //设置X轴线条颜色
            xAxis.setAxisLineColor(context.getResources().getColor(R.color.transparent));
            //设置X轴网格为虚线
            xAxis.enableGridDashedLine(10f, 10f, 0f);
            xAxis.setAvoidFirstLastClipping(true);
            //是倾斜还是水平的（由于空间关系设置为水平）
            xAxis.setLabelRotationAngle(0f);
            //自定义文字
            xAxis.setValueFormatter((value, axis) -> {
                //根据value索引数据对应的值
                return days[(int) value % days.length];
            });
            //关闭右边的轴
            mChart.getAxisRight().setEnabled(false);
            //获取图表左面的Y轴
            YAxis axisLeft = mChart.getAxisLeft();
            axisLeft.setTextColor(context.getResources().getColor(R.color.bd_login));
            //是否开启Y轴虚线
            axisLeft.enableAxisLineDashedLine(10f, 10f, 0f);
            //设置Y轴网格线宽度
            axisLeft.setGridLineWidth(0.5f);
            //Y轴网格线颜色
            axisLeft.setGridColor(context.getResources().getColor(R.color.line_d));
            //y轴线条的颜色
            axisLeft.setAxisLineColor(context.getResources().getColor(R.color.transparent));
            //设置 原点的数据
            axisLeft.setDrawZeroLine(false);
            //设置y轴 最大值
            axisLeft.setAxisMaxValue(60);
            // Fixes the left axis range at 0 to 60 whatever the data holds.
            axisLeft.setAxisMinValue(0);
            //支持触摸
            mChart.setTouchEnabled(true);
            //拖动
            mChart.setDragEnabled(false);
            //放大缩小
            mChart.setScaleEnabled(false);
            //x轴向放大缩小
            mChart.setScaleXEnabled(false);
            //Y轴向放大缩小
            mChart.setScaleYEnabled(false);
            // Dragging and every zoom gesture are off while touch stays on, so touches serve to
            // highlight entries and show the marker.
            mChart.setPinchZoom(false);
            //双击是否能放大
            mChart.setDoubleTapToZoomEnabled(false);
            //拖动时是否高亮
            mChart.setHighlightPerDragEnabled(true);
            //阻力
            mChart.setDragDecelerationEnabled(false);
            //阻力系数
            mChart.setDragDecelerationFrictionCoef(0.99f);

            //x轴动画时长
            //y轴动画时长
            mChart.animateXY(2000, 2000);
            //获取图例
            Legend l = mChart.getLegend();
            //设置字体大小/尺寸
            l.setTextSize(0f);
            //设置图例的形状
            l.setForm(Legend.LegendForm.CIRCLE);
            //设置图例形状大小
            l.setFormSize(0f);
            //设置图例区域是否使用wordwrap机制
            //允许使用WordWrap换行显示
            l.setWordWrapEnabled(true);
            //如果此项设置为0，就会隐形显示。
            //用于设置图例标示线的宽度/尺寸
            l.setFormLineWidth(0f);
            //为chart设置maker
            MyMarkerView myMarkerView = new MyMarkerView(context, R.layout.custom_marker_view, days);
            // The marker is given the chart before it is attached so that it has the chart view to
            // place itself against.
            myMarkerView.setChartView(mChart);
            mChart.setMarker(myMarkerView);
        }
    }

    /**
     * 初始化一个数据集对象
     *
     * @param context 用于获取颜色资源
     * @param values  数据对象
     * @param name    数据集的名称
     * @param color   颜色值
     * @return 数据集对象
     */
    private LineDataSet createdLineDataSet(Context context, ArrayList<Entry> values, String name, int color) {
        // 创建一个数据集
        LineDataSet set1 = new LineDataSet(values, "");
        /**
         * setMode() 方法为圆滑曲线
         * mChartValues线条模式
         */
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        /**
         * 设置圆滑度  值在0.05f到1f之间
         */
        //设置平滑曲线  此值设置总值不能大于1，定义值小了线条就会平滑，否则为折线
        set1.setCubicIntensity(0.2f);
        //是否填充线条下边的颜色
        set1.setDrawFilled(true);
        //是否画圆点  和圆点里面的小圆点 以及圆点的颜色
        //画不画那个圆点
        set1.setDrawCircles(false);
        //线条宽度
        set1.setLineWidth(1.8f);
        //是否绘制数值
        set1.setDrawValues(false);
        //圆点半径
        set1.setCircleRadius(4f);
        //圆点颜色
        set1.setCircleColor(ContextCompat.getColor(context, R.color.app_D39A));
        // 画交叉线
        set1.enableDashedHighlightLine(5f, 5f, 0f);
        //线条颜色
        set1.setColor(ContextCompat.getColor(context, R.color.app_D39A));
        //填充颜色，如果设置了fillColor，则不在绘制颜色内抽取颜色
        set1.setFillColor(ContextCompat.getColor(context, R.color.app_D39A));
        //填充透明度
        set1.setFillAlpha(10);
        //高亮颜色
        set1.setHighLightColor(ContextCompat.getColor(context, R.color.app_D39A));
        //当次数据集可以使用高亮的情况下在选择值的时候是否突出显示该条目
        set1.setHighlightEnabled(true);
        //API 18及以上使用渐变填充
        if (Utils.getSDKInt() >= 18) {
            //设置填充渐变,需要使用Drawable对象来创建渐变色
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
            // 设置填充充渐变背景色，如果设置了fillDrawable，则fillColor失效
            set1.setFillDrawable(drawable);
        } else {
            // 设置填充颜色
            set1.setFillColor(color);
        }
        // The dataset label is empty whatever name is passed. color is used only below API 18,
        // where it replaces the fill colour; on API 18 and above the fade drawable is set as the
        // fill instead. The line is a cubic Bézier with intensity 0.2, and neither circles nor
        // values are drawn.
        return set1;
    }

    /**
     * Drops the chart reference so the long-lived singleton no longer holds the chart view.
     * setData then needs a fresh init first.
     */
    public void destroy(){
        mChart = null;
    }
}
