/*
 * Field-less event type, so it is identified only by its class.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventHome {
}
