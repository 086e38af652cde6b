/*
 * Calls a load-more callback when a finger lifts from a RecyclerView whose last adapter item is
 * visible and whose last recorded scroll state is dragging or settling. A scroll listener records
 * that state and the latest vertical scroll delta, and a touch listener records the finger's last
 * vertical step. On ACTION_UP, those recorded values decide whether the callback runs. The
 * RecyclerView must use a LinearLayoutManager and have an adapter by the first lift.
 */
package com.daldevel.zhongZhu.mvp.weight;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreForRecyclerView {
    private int lastVisibleItemPosition;
    private int state;
    private LoadMoreListener mLoadMoreListener;
    private int offsetY = 0;

    public LoadMoreForRecyclerView(RecyclerView recyclerView, LoadMoreListener listener){
        width(recyclerView,listener);
    }

    public interface LoadMoreListener {
        void loadListener();
    }

    /**
     * Each call adds another scroll listener but replaces any touch listener already on the view.
     * The callback may fire on every lift that qualifies.
     */
    public void width(RecyclerView recyclerView, LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        final   LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This field is the one read at ACTION_UP, not the local item count of the same
                // name there.
                state = newState;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest dy is kept; a positive value means the content moved toward
                // later items.
                offsetY = dy;
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("111111111"," motionEvent = [" + event + "]");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Finger step since the previous MOVE; it is negative when the finger
                        // moves up the screen.
                        moveY = event.getY() - oldY;
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int state = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int recyclerView_V = recyclerView.getChildCount();
                        Log.d("111111111"," state " + LoadMoreForRecyclerView.this.state);
                        Log.d("111111111"," lastVisibleItemPosition " + lastVisibleItemPosition);
                        Log.d("111111111"," recyclerView " + (recyclerView.getAdapter().getItemCount() - 1));
                        Log.d("111111111"," state " + state);
                        Log.d("111111111"," lastVisibleItemPosition " + lastVisibleItemPosition);
                        Log.d("111111111"," recyclerView " + recyclerView_V);
                        // Example: with 20 items, last visible position 19, state SETTLING and a
                        // last dy of 12, the callback fires. With a last dy of 0, it fires only if
                        // the last finger step was negative.
                        if ((LoadMoreForRecyclerView.this.state == RecyclerView.SCROLL_STATE_DRAGGING || LoadMoreForRecyclerView.this.state == RecyclerView.SCROLL_STATE_SETTLING) && lastVisibleItemPosition == (recyclerView.getAdapter().getItemCount() - 1)) {
                            //列表处于拖拽或惯性滑动状态，且已到最后一项
                            if (offsetY > 0) {
                                if (mLoadMoreListener != null) {
                                    Log.d("111111111"," 22222");
                                    mLoadMoreListener.loadListener();
                                }
                            } else if (offsetY == 0) {
                                if (moveY < 0) {
                                    if (mLoadMoreListener != null) {
                                        Log.d("111111111"," 333333333");
                                        mLoadMoreListener.loadListener();
                                    }
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to RecyclerView, so normal scrolling still
                // works.
                return false;
            }
        });
    }
    private float oldY;
    private float moveY;
}
