/*
 * Holds one id and two string values, dicValue and valueStr, each stored and returned unchanged
 * and null until set, with no other logic.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class ProjectParamBean {
    private String id;
    private String dicValue;
    private String valueStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
