/*
 * Holds two int totals, msgTotal and noticTotal, each zero until its setter is called.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class MesTotalBean {
    private int msgTotal ;
    private int noticTotal;

    public int getMsgTotal() {
        return msgTotal;
    }

    public void setMsgTotal(int msgTotal) {
        this.msgTotal = msgTotal;
    }

    public int getNoticTotal() {
        return noticTotal;
    }

    public void setNoticTotal(int noticTotal) {
        this.noticTotal = noticTotal;
    }
}
