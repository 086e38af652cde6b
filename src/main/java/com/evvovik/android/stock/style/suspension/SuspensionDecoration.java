/*
 * Draws grouped section headers for a RecyclerView and pins the current group's header to the top.
 * getItemOffsets reserves mTitleHeight pixels above the first item of each group, which is any
 * item whose tag differs from the previous item's. onDraw paints a bar into that gap. onDrawOver
 * paints the pinned bar over the content and pushes it up as the next group's first item
 * approaches. Each method subtracts mHeaderViewCount from a layout position to index mDatas, so
 * the list must match the adapter order after any header views.
 */
package com.evvovik.android.stock.style.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Indexed by layout position minus mHeaderViewCount; it is read on every layout and draw pass.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private Paint mPaint;
    //悬停tab高度
    private int mTitleHeight;
    private Rect mBounds;
    /**
     * Static, so the last constructed instance's value is the one stored.
     */
    private static int mTitleFontSize;

    /**
     * Static, so the colour setters change the colours for every instance of this decoration.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#FFF5F5F5");
    private static int COLOR_TITLE_FONT = Color.parseColor("#FF333333");

    /**
     * header view count
     */
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        // Default header bar height is 46 dp in pixels; the text defaults to 16 sp.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, context.getResources().getDisplayMetrics());
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
    }

    /**
     * Takes pixels, not dp; offsets and both draw passes read this value.
     */
    public SuspensionDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        COLOR_TITLE_BG = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        COLOR_TITLE_FONT = colorTitleFont;
        return this;
    }

    /**
     * Applies the size in pixels to the shared paint.
     */
    public SuspensionDecoration setTitleFontSize(int mTitleFontSize) {
        mPaint.setTextSize(mTitleFontSize);
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public int getHeaderViewCount() {
        return mHeaderViewCount;
    }

    /**
     * Number of leading adapter views that have no entry in mDatas.
     */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.mHeaderViewCount = headerViewCount;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View itemView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            //decoration 并不考虑 headerview 因此要把 headerview 过滤掉
            int position = params.getViewLayoutPosition() - getHeaderViewCount();

            // Skips children whose shifted position falls outside mDatas, such as header views,
            // and items that opt out of headers.
            if (mDatas == null || mDatas.isEmpty() || position > (mDatas.size() - 1) || position < 0
                    || !mDatas.get(position).isShowSuspension()) {
                continue;
            }

            // The first item always starts a group, so its bar is drawn whenever it has a tag.
            if (position == 0 && position > -1) {// 有可能是header的偏移量 所以 position > -1
                if (mDatas.get(position).getSuspensionTag() != null) {
                    drawTitleArea(c, left, right, itemView, params, position);
                }
            } else {
                // Tags A, A, B get bars above indexes 0 and 2 only, which matches the gaps that
                // getItemOffsets reserved.
                if (mDatas.get(position).getSuspensionTag() != null
                        && !mDatas.get(position).getSuspensionTag().equals(
                        mDatas.get(position - 1).getSuspensionTag())) {
                    //title
                    drawTitleArea(c, left, right, itemView, params, position);
                }
            }
        }
    }

    /**
     * Fills the gap above the item, from its top minus topMargin minus mTitleHeight to its top
     * minus topMargin. The baseline sits (mTitleHeight/2 - textHeight/2) above the bar's bottom,
     * so a 138 px bar with 40 px text puts it 49 px up. That roughly centres the text.
     */
    private void drawTitleArea(Canvas c, int left, int right, View itemView, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, itemView.getTop() - params.topMargin - mTitleHeight, right, itemView.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(mDatas.get(position).getSuspensionTag(), 0, mDatas.get(position).getSuspensionTag().length(), mBounds);
        c.drawText(mDatas.get(position).getSuspensionTag(), itemView.getPaddingLeft(), itemView.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; the first visible item decides which header is
        // pinned.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //计算悬停的是哪个位置，由于有可能设置了headView，所以计算position的时候减去headerView的数量
        int position = layoutManager.findFirstVisibleItemPosition() - getHeaderViewCount();
        if (mDatas == null || mDatas.isEmpty() || position > (mDatas.size() - 1) || position < 0 || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        if (tag == null) {
            return;
        }
        //根据列表头内容的高度偏移标题
        View childInContact = parent.findViewHolderForLayoutPosition(position + getHeaderViewCount()).itemView;
        boolean transformation = false;
        // Only when the first visible item is the last of its group can the next header collide
        // with the pinned one.
        if (position + 1 < mDatas.size() && tag != null && !tag.equals(mDatas.get(position + 1).getSuspensionTag())) {
            Log.d("zxt", "onDrawOver() called with: c = [" + childInContact.getTop());
            // With height 200 and top -150, the item's bottom is at 50. Against a 138 px bar this
            // translates the bar by -88, so its bottom follows the item's bottom.
            if (childInContact.getHeight() + childInContact.getTop() < mTitleHeight) {
                transformation = true;
                // save is called only when translating, and the transformation flag makes the
                // matching restore happen.
                c.save();
                c.translate(0, childInContact.getHeight() + childInContact.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(COLOR_TITLE_BG);
        // The pinned bar spans the parent inside its top and side padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, childInContact.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        if (transformation) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call leaves outRect at zero, so items that return early get no gap.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        //decoration 并不考虑 headerview 因此要把 headerview 过滤掉
        int position = params.getViewLayoutPosition() - getHeaderViewCount();

        if (mDatas == null || mDatas.isEmpty() || position > (mDatas.size() - 1) || position < 0) {
            return;
        }

        ISuspensionInterface data = mDatas.get(position);

        if (!data.isShowSuspension()) {
            return;
        }

        if (position == 0) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            if (data.getSuspensionTag() != null) {
                String currentTag = data.getSuspensionTag();
                String previousTag = mDatas.get(position - 1).getSuspensionTag();
                // A null previous tag never equals a non-null current tag, so such items also get
                // a header gap.
                if (!currentTag.equals(previousTag)) {
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            }
        }
    }
}
