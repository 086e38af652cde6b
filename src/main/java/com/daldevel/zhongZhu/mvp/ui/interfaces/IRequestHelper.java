/*
 * Two-method contract for list screens: one call refreshes the data, the other loads more.
 */
package com.daldevel.zhongZhu.mvp.ui.interfaces;

/**
 * 对于列表的接口
 */
public interface IRequestHelper {

    /**
     * 刷新数据
     */
    void refreshData();

    void loadMoreData();
}
