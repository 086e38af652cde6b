/*
 * Field-less marker event, so it is identified only by its type.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventTHours {
}
