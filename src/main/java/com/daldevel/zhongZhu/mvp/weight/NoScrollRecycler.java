package com.daldevel.zhongZhu.mvp.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows all its rows at full height and leaves scrolling to its scrolling
 * parent.
 */
public class NoScrollRecycler extends RecyclerView {

    public NoScrollRecycler(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NoScrollRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
