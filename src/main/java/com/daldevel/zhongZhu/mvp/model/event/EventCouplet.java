/*
 * Event payload carrying a single couplet string through a getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventCouplet {

    private String couplet;

    public String getCouplet() {
        return couplet;
    }

    public void setCouplet(String couplet) {
        this.couplet = couplet;
    }

}
