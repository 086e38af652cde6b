package com.jess.arms.mvp;

/**
 * Where a presenter gets its data.
 */
public interface IModel {
    void onDestroy();
}
