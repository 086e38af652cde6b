/*
 * Mutable event payload made of a message item string and four ints: audit flag, audit status,
 * position and type. Each field keeps its Java default, null or 0, until its setter is called. A
 * receiver therefore cannot tell an int that was never set from one explicitly set to 0.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventMesAddProject {

    private String MesItem;
    private int auditFlag;
    private int auditStatus;
    private int pos;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(int auditFlag) {
        this.auditFlag = auditFlag;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getMesItem() {

        return MesItem;
    }

    public void setMesItem(String mesItem) {
        MesItem = mesItem;
    }
}
