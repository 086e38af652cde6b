/*
 * Empty event class, so the type itself is the signal.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class MainFishEvent {
}
