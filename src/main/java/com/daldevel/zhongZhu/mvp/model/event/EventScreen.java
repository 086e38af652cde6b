/*
 * Carries a screen string and an int type. The string starts null and the int 0, and neither
 * setter checks its input.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventScreen {
    private String screen;
    private int type;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
