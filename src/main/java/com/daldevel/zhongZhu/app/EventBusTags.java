/*
 * Empty interface that declares no tags, constants or methods.
 */
package com.daldevel.zhongZhu.app;

public interface EventBusTags {
}
