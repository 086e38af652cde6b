/*
 * Marker event with no fields, so the class itself is the signal.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventHeader {
}
