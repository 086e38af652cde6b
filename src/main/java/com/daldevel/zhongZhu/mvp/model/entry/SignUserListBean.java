/*
 * Pairs a user id and name with one int, all stored through plain getter/setter pairs with no
 * checks.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class SignUserListBean {
    private String userId;
    private String userName;
    /**
     * Starts at 0, and the setter accepts any int, not only 0 or 1.
     */
    private int isFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }
}
