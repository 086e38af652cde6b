/*
 * Carries one address string through a plain getter/setter pair. It has the same shape as
 * EventAddress but is a distinct type.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventMuckAddress {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
