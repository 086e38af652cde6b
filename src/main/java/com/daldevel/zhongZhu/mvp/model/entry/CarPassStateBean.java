/*
 * Holds a single int driver flag, read and written only through its getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class CarPassStateBean {

    /**
     * 0 开始叫营 1 继续叫营  2 下线
     */
    private int driverFlag;

    public int getDriverFlag() {
        return driverFlag;
    }

    public void setDriverFlag(int driverFlag) {
        this.driverFlag = driverFlag;
    }
}
