/*
 * A three-level tree of code-and-name nodes: a CityBean holds a cityList of CityListBean, and each
 * of those holds an areaList of AreaListBean leaves. The nested classes are static, so each level
 * can be built and read on its own.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class CityBean {
    private String code;
    private String name;
    /**
     * Null until set, so code walking the tree must check each level's list before iterating over
     * it.
     */
    private List<CityListBean> cityList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {
        private String code;
        private String name;
        /**
         * Same rule one level down: areaList is null until set.
         */
        private List<AreaListBean> areaList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * The leaf level has only a code and a name and no child list.
         */
        public static class AreaListBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
