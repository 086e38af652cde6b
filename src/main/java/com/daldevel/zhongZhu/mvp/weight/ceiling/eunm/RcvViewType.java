/*
 * Holds fixed int item-type constants for headers, footers, the empty view, load-more and section
 * labels.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling.eunm;

/**
 * The last three constants sit just below Integer.MAX_VALUE, one apart from each other.
 */
public final class RcvViewType {
    /**
     * 头部itemType
     */
    public static final int HEADER = 1000000;

    /**
     * 尾部ItemType
     */
    public static final int FOOTER = 2000000;

    /**
     * 空数据Item Type
     */
    public static final int EMPTY = Integer.MAX_VALUE - 1;

    /**
     * 加载更多
     */
    public static final int LOAD_MORE = Integer.MAX_VALUE - 2;

    /**
     * 分组Label
     */
    public static final int SECTION_LABEL = Integer.MAX_VALUE - 3;

}
