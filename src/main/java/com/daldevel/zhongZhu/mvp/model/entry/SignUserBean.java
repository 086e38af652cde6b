/*
 * Carries four text values for one user entry, each behind a plain getter/setter pair. Every field
 * starts null, and any string, including null or empty, is stored unchanged.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class SignUserBean {
    private String id;
    private String userId;
    private String userName;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
