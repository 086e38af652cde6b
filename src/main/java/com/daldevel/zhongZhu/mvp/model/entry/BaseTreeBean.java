/*
 * Plain holder for a dicCode and its dicValue, both Strings, with no checks on either.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class BaseTreeBean {
    private String dicCode;
    private String dicValue;

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }
}
