/*
 * Two-level menu description: each HomeMenuBean has a menuName and a list of ChildrenBeanX
 * entries, and each entry has its own name, an icon string and a menu code.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class HomeMenuBean {
    private String menuName;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ChildrenBeanX> children;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {
        private String menuName;
        private String menuIcon;
        /**
         * menuCode is a plain String, so matching an entry means comparing strings.
         */
        private String menuCode;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public void setMenuIcon(String menuIcon) {
            this.menuIcon = menuIcon;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }
    }
}
