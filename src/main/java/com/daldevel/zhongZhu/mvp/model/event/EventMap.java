/*
 * Carries a map string plus an int position. pos starts at 0, and the setter does not check its
 * range.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventMap {
    private String map;
    private int pos;

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
