/*
 * Carries one driver string, null until set, through a getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventChooseDriver {
    private String driver;

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }
}
