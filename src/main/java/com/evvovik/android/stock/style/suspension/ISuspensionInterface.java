/*
 * Lets each list item say whether it gets a group header, and which tag text defines its group.
 */
package com.evvovik.android.stock.style.suspension;

public interface ISuspensionInterface {
    /**
     * 是否悬停状态，不是就随着内容滚动
     *
     * @return
     */
    boolean isShowSuspension();

    /**
     * 悬停的内容
     *
     * @return
     */
    String getSuspensionTag();
}
