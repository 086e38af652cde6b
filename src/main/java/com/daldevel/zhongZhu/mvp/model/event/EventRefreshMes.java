/*
 * Field-less event, so its class is the entire refresh signal.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventRefreshMes {
}
