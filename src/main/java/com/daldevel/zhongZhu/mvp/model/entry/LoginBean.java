/*
 * Login result: a token and the signed-in user. The user's extend part gives the current company,
 * a role type, a list of role codes and every company the user belongs to. Every class here
 * implements Serializable, so the whole object graph can go through Java serialization.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing the fields
 * changes that id, and data serialized earlier then fails to read back with InvalidClassException.
 */
public class LoginBean implements Serializable {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Any field type added to these classes must itself be Serializable; otherwise writing the
     * object throws NotSerializableException.
     */
    public static class UserBean implements Serializable {
        private String userId;
        private String userName;
        private int userType;
        /**
         * companyId and companyName also appear in ExtendBean. The two copies are set
         * independently, and nothing here keeps them equal.
         */
        private String companyId;
        private String companyName;
        private String headIcon;
        /**
         * ExtendBean is nested in LoginBean rather than in UserBean, but only UserBean refers to
         * it.
         */
        private ExtendBean extend;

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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }
    }

    public static class ExtendBean implements Serializable {
        private String companyId;
        private String companyName;
        private int roleType;
        /**
         * An Integer list, unlike the String list in CompanyManageBean; a null list and an empty
         * one are different states.
         */
        private List<Integer> roleTypes;
        /**
         * Each AllCompanyBean pairs a companyId with its name; the list is null until set.
         */
        private List<AllCompanyBean> allCompany;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

        public List<AllCompanyBean> getAllCompany() {
            return allCompany;
        }

        public void setAllCompany(List<AllCompanyBean> allCompany) {
            this.allCompany = allCompany;
        }

        public static class AllCompanyBean implements Serializable {
            private String companyId;
            private String companyName;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }
        }
    }
}
