package com.daldevel.zhongZhu.mvp.model.entry;

/**
 * Element type of ManageFragment's icon list; no member of it is read.
 */
public class HomeIconBean {
}
