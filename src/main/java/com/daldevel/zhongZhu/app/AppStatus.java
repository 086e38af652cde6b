/*
 * Integer status codes kept as shared constants, with no logic or state.
 */
package com.daldevel.zhongZhu.app;

public class AppStatus {
    /**
     * 1 正常，-1 回收站
     */
    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_RECYVLE = -1;
}
