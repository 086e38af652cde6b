/*
 * Pairs an int type with a newData string. type starts at 0 and newData starts null, and neither
 * is checked when set.
 */
package com.daldevel.zhongZhu.mvp.model.param;

public class OrderParam {
    private int type;
    private String newData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }
}
