/*
 * Holds one user's profile values, each behind a plain getter/setter pair with no checks or
 * conversions.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class UserInfoBean {
    private String userName;
    private String userAccount;
    private String headIcon;
    /**
     * roleType and roleTypes are separate fields. Setting one never updates the other, so the
     * single int and the list can disagree.
     */
    private int roleType;
    /**
     * Null until set. The setter keeps the passed list itself, so changes a caller later makes to
     * it appear here. Elements are boxed Integer, so the list can hold null entries.
     */
    private List<Integer> roleTypes;
    private String companyAdminName;
    private String inviteCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public List<Integer> getRoleTypes() {
        return roleTypes;
    }

    public void setRoleTypes(List<Integer> roleTypes) {
        this.roleTypes = roleTypes;
    }

    public String getCompanyAdminName() {
        return companyAdminName;
    }

    public void setCompanyAdminName(String companyAdminName) {
        this.companyAdminName = companyAdminName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
