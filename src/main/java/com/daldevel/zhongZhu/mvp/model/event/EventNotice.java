/*
 * Marker event without fields, so its class alone is the notice.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventNotice {
}
