package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * <pre>
 *     @desc 嵌套滚动父布局
 * </pre>
 */
public class MyNestedScrollLayout extends NestedScrollView {

    private static final String TAG = "MyNestedScrollLayout";
    private View topView;
    private ViewGroup contentView;

    public MyNestedScrollLayout(Context context) {
        super(context);
    }

    public MyNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects one ViewGroup child holding the top view at index 0 and a ViewGroup content view
        // at index 1.
        topView = ((ViewGroup)(getChildAt(0))).getChildAt(0);
        contentView = (ViewGroup)((ViewGroup) getChildAt(0)).getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //1、修改contentView的高度，高度改成当前控件的测量高度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content is as tall as this view, so once topView scrolls away the content fills the
        // whole viewport.
        params.height = getMeasuredHeight();
        contentView.setLayoutParams(params);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        //判断是否是向上滚动，并且topView可见的时候就滚动topView.

        if (dy > 0 && getScrollY() < topView.getMeasuredHeight()) {
            // While scrolling up with topView partly visible, this view scrolls first and claims
            // the distance it actually scrolled. For example, top 300, scrollY 100 and dy 40 give scrollY 140, and the
            // child scrolls nothing. Downward dy is left to the child.
            int oldScrollY = getScrollY();
            scrollBy(0,dy);
            consumed[1]=getScrollY() - oldScrollY;
        }

        Log.d(TAG,"onNestedPreScroll() " +
                "target = [" + target + "], dx = [" + dx + "], dy = [" + dy + "], consumed = [" + consumed + "], type = [" + type + "]");
    }
}
