package com.daldevel.treerv.widget.swipe;

import java.util.List;

/**
 * 常用的接口
 */
public interface SwipeItemMangerInterface {

    //打开的item
    void openItem(int position);

    //关闭的item
    void closeItem(int position);

    //关闭全部之外的
    void closeAllExcept(SwipeLayout layout);

    //关闭全部
    void closeAllItems();

    //打开的item集合
    List<Integer> getOpenItems();

    //展示的的所有swipe
    List<SwipeLayout> getOpenLayouts();

    //数据绑定
    void bind(SwipeLayout swipeLayout, int parentPos, int childPos);

    //是否打开了
    boolean isOpen(int position);

    //设置模式
    void setMode(SwipeMode swipeMode);

    //获取模式
    SwipeMode getMode();

    //移除展示的layout
    void removeShownLayouts(SwipeLayout swipeLayout);
}
