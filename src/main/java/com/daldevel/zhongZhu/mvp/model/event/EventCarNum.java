/*
 * Carries one carCode string, null until set, through a getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventCarNum {
    private String carCode;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }
}
