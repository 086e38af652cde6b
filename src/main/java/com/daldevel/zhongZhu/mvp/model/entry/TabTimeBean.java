/*
 * Holds a month with its start and end time, all as Strings.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;

public class TabTimeBean implements Serializable {
    public String naturalMonth; // 自然月 月
    public String startTime; // 开始时间
    public String endTime; // 结束时间
}
