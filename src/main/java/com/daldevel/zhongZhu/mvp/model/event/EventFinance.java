/*
 * Event payload pairing a finance item string with an int position. They stay null and 0 until
 * their setters run.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventFinance {


    private String financeItem;
    private int pos;

    public String getFinanceItem() {
        return financeItem;
    }

    public void setFinanceItem(String financeItem) {
        this.financeItem = financeItem;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
