/*
 * Carries one stage string, null until set, through a getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventStage {
    private String stage;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
