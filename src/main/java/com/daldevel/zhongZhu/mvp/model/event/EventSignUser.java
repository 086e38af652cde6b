/*
 * Event payload carrying one sign-user string through a getter and setter.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventSignUser {

    private String signUser;

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }
}
