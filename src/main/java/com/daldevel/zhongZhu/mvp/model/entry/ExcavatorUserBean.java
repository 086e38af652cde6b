package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ExcavatorUserBean {
    private String userId;
    private String name;
    private String mobile;
    private String headIcon;
    private int roleType;
    private List<String> roleTypes;
    private int isDefaultAdmin;
    private boolean check;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public List<String> getRoleTypes() {
        return roleTypes;
    }

    public void setRoleTypes(List<String> roleTypes) {
        this.roleTypes = roleTypes;
    }

    public int getIsDefaultAdmin() {
        return isDefaultAdmin;
    }

    public void setIsDefaultAdmin(int isDefaultAdmin) {
        this.isDefaultAdmin = isDefaultAdmin;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
