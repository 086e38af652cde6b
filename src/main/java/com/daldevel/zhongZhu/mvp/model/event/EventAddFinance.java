/*
 * Event payload carrying a single finance string, read and written through its getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventAddFinance {

    private String finance;

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }
}
