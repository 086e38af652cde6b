/*
 * Turns a drag past the end or start of the list into page requests through OnPageMovedListener.
 * The touch listener records the drag direction. When touch scrolling begins, the scroll listener
 * records the screen Y of the last or first child. When scrolling settles, it fires moveNext or
 * movePrevious if the list sits at that edge and the child has not moved. scrollActionJug keeps
 * one drag from firing twice.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class MovePageListView extends ListView {
	protected OnPageMovedListener onPageMovedListener;
	protected short PAGE_SIZE = 15;// 每页显示新闻数
	private boolean isMoveDown;
	private int lastChildYPosition;
	private int touchY = 0;
	boolean scrollActionJug = false;
	/**
	 * Returns false so the list still scrolls normally. isMoveDown is true when the finger has
	 * moved up from its down point, that is toward the end of the list; each move or up clears
	 * scrollActionJug.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.d("NewsListView", " touch Y");
					touchY = (int) event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (event.getY() < touchY) {
						isMoveDown = true;
					} else {
						isMoveDown = false;
					}
					scrollActionJug = false;
					break;
				case MotionEvent.ACTION_UP:
					if (event.getY() < touchY) {
						isMoveDown = true;
					} else {
						isMoveDown = false;
					}
					scrollActionJug = false;
					break;
			}
			return false;
		}
	};
	private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (event.getRepeatCount() != 0) {
				return false;
			}
			if (event.getAction() == KeyEvent.ACTION_UP) {
			}
			return false;
		}
	};
	/**
	 * 第一条显示数据在屏幕上的Y坐标
	 */
	int firstChildYPosition;
	protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (view == null) {
				return;
			}
			switch (scrollState) {
				// IDLE reports the visible range and then, having no break, falls through into the
				// FLING handling.
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if (MovePageListView.this.onPageMovedListener != null) {
						MovePageListView.this.onPageMovedListener.moveStop(
								MovePageListView.this.getFirstVisiblePosition(),
								MovePageListView.this.getLastVisiblePosition());
					}
				case ListView.OnScrollListener.SCROLL_STATE_FLING:
					// Example: item 19 of 20 is visible and sat at Y 1700 when the drag began. If
					// it is still at 1700, the list could not scroll further and moveNext fires.
					// location stays {0, 0} when there is no child.
					if (MovePageListView.this.isMoveDown) {
						int[] location = new int[2];
						int lastChild = view.getChildCount() - 1;
						if (view.getChildAt(lastChild) != null) {
							view.getChildAt(lastChild).getLocationOnScreen(location);
						}
						if (view.getCount() - 1 == view.getLastVisiblePosition()) {
							if (location[1] == lastChildYPosition) {
								if (!scrollActionJug) {
									scrollActionJug = true;
									if (MovePageListView.this.onPageMovedListener != null) {
										MovePageListView.this.onPageMovedListener.moveNext();
									}
								}
							}
						}
					} else {
						int[] location = new int[2];
						if (view.getChildAt(0) != null) {
							view.getChildAt(0).getLocationOnScreen(location);
						}
						if (view.getFirstVisiblePosition() == 0) {
							if (location[1] == firstChildYPosition) {
								if (!scrollActionJug) {
									scrollActionJug = true;
									if (MovePageListView.this.onPageMovedListener != null) {
										MovePageListView.this.onPageMovedListener.movePrevious();
									}
								}
							}
						}
					}
					break;
				case ListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					// Stores the reference Y that the idle and fling check compares against, only
					// for the child on the side of the current direction.
					int[] location = {Integer.MAX_VALUE, Integer.MAX_VALUE};
					if (isMoveDown) {
						int lastChild = view.getChildCount() - 1;
						if (view.getChildAt(lastChild) != null) {
							view.getChildAt(lastChild).getLocationOnScreen(location);
							lastChildYPosition = location[1];
						}
					} else {
						if (view.getChildAt(0) != null) {
							view.getChildAt(0).getLocationOnScreen(location);
							firstChildYPosition = location[1];
						}
					}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(onTouchListener);
		setOnKeyListener(onKeyListener);
		setOnScrollListener(onScrollListener);
		init();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(onTouchListener);
		setOnKeyListener(onKeyListener);
		setOnScrollListener(onScrollListener);
		init();
	}

	public MovePageListView(Context context) {
		super(context);
		setOnTouchListener(onTouchListener);
		setOnKeyListener(onKeyListener);
		setOnScrollListener(onScrollListener);
		init();
	}

	public boolean isMoveDown() {
		return isMoveDown;
	}

	/**
	 * 初始化数据
	 */
	protected void init() {
		// Defaults to the end-of-list direction before any touch is seen.
		isMoveDown = true;
	}

	public void setOnPageMovedListener(
			OnPageMovedListener onPageMovedProvider) {
		this.onPageMovedListener = onPageMovedProvider;
	}

	public interface OnPageMovedListener {
		void movePrevious();

		void moveNext();

		void moveStop(int first, int second);
	}
}
