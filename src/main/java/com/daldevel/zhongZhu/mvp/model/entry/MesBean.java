/*
 * Message summary for one company: its id and name, a total count and a waitTotal count, and one
 * MsgVoBean with a message title and a push time.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class MesBean {
    private String companyId;
    private String companyName;
    /**
     * Both counts are ints that read 0 when never set, and nothing here checks waitTotal against
     * total.
     */
    private int total;
    private int waitTotal;
    private MsgVoBean msgVo;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWaitTotal() {
        return waitTotal;
    }

    public void setWaitTotal(int waitTotal) {
        this.waitTotal = waitTotal;
    }

    public MsgVoBean getMsgVo() {
        return msgVo;
    }

    public void setMsgVo(MsgVoBean msgVo) {
        this.msgVo = msgVo;
    }

    public static class MsgVoBean {
        private String msgTitle;
        /**
         * pushTime is kept as a String, so it is neither parsed nor ordered here.
         */
        private String pushTime;

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }
    }
}
