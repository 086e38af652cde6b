package com.daldevel.zhongZhu.mvp.model.event;

/**
 * Third event of the EventMesApply / EventMesAddProject family: a message item (as JSON) that was
 * read, with its position in the list.
 */
public class EventReadMes {

    private String MesItem;
    private int pos;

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
