/*
 * Generic holder that pairs an action string with a payload of type T, read and written through
 * plain getters and setters.
 */
package com.helper.stock.runtime;

public class PushNewBaseModel<T> {
    /**
     * 推送的动作
     */
    private String action;
    /**
     * 事件中的数据
     */
    private T pushMessage;


    public String getAction() {
        return action;
    }

    public void setAction(String event) {
        this.action = event;
    }

    public T getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(T pushMessage) {
        this.pushMessage = pushMessage;
    }
}
