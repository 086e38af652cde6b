/*
 * Marker event with no fields, so its class alone carries the meaning.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventContact {
}
