package com.daldevel.zhongZhu.mvp.model;

/**
 * Element type of the management item lists; no member of it is read.
 */
public class ManageItemBean {
}
