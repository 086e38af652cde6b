/*
 * Carries one manager string through a plain getter/setter pair; it is null until set.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventAddManage {
    private String manager;

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }
}
