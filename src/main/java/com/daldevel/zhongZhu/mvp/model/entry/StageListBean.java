/*
 * Describes one time span with text start, end and duration values plus a list of nested schedule
 * entries. All values pass through plain getters and setters. The duration is stored as given and
 * is never computed from start and end here, so the three can disagree. Each ScheduleVosBean entry
 * carries its own work and closing times, independent of the outer span.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class StageListBean {
    private String startTime;
    private String endTime;
    private String duration;
    /**
     * Null until set. The setter keeps the caller's list itself and the getter hands it back, so
     * adding to the returned list changes this bean's contents.
     */
    private List<ScheduleVosBean> scheduleVos;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<ScheduleVosBean> getScheduleVos() {
        return scheduleVos;
    }

    public void setScheduleVos(List<ScheduleVosBean> scheduleVos) {
        this.scheduleVos = scheduleVos;
    }

    /**
     * A static nested entry type that can be created without an outer StageListBean.
     */
    public static class ScheduleVosBean {
        private String id;
        private String userName;
        private String projectName;
        private String workTime;
        private String closingTime;
        /**
         * classesType and isForce are ints starting at 0, and any value is stored without range
         * checks.
         */
        private int classesType;
        /**
         * workingHours is text kept apart from workTime and closingTime; nothing here derives one
         * from the others.
         */
        private String workingHours;
        private int isForce;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(String closingTime) {
            this.closingTime = closingTime;
        }

        public int getClassesType() {
            return classesType;
        }

        public void setClassesType(int classesType) {
            this.classesType = classesType;
        }

        public String getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(String workingHours) {
            this.workingHours = workingHours;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }
    }
}
