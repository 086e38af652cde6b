/*
 * Keeps a sideways swipe for child views rather than starting pull-to-refresh: once a move goes
 * past the touch slop and more across than down, interception stops until the next down, up or
 * cancel.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float startY;
    private float startX;
    //记录viewPager是否拖拽的标记
    private boolean mIsVpDragger;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once marked, later moves skip the distance test so the rest of the gesture stays
                // with the child.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Distances are measured from the down point: with a slop of 8 px, dx 10 and dy 4
                // is left to the child, while dx 10 and dy 12 goes on to the refresh logic.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
