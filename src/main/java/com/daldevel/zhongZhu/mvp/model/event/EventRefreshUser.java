/*
 * Marker event with no fields, so its class carries the whole signal.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventRefreshUser {
}
