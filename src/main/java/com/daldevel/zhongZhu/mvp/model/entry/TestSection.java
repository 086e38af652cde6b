/*
 * Pairs a section label with an int type code, no accessors.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class TestSection {
    public String section;
    public int type;
}
