/*
 * Carries one parameter string through a plain getter/setter pair; it is null until set.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventParameter {
    private String parameter;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
