package com.daldevel.zhongZhu.mvp.model.entry;

/**
 * Element type of the RxCache user list in CommonCache; no member of it is read.
 */
public class User {
}
