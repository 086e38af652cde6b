/*
 * Carries two ints, type and state, both 0 until set. Neither setter limits its value.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventBtConnect {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
