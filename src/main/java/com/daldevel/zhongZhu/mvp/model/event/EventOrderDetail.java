/*
 * Empty event type, so receivers recognise it by class alone.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventOrderDetail {
}
