/*
 * Carries a project id and name as two separate strings. Nothing keeps them matched, so a sender
 * must set both.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventApplyProject {
    private String projectId;
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
