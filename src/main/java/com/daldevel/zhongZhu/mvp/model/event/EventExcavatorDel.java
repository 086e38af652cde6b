/*
 * Event payload carrying one excavator string, exposed only through its getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventExcavatorDel {

    private String excavator;

    public String getExcavator() {
        return excavator;
    }

    public void setExcavator(String excavator) {
        this.excavator = excavator;
    }
}
