/*
 * One page of apply records: a list of ListBean rows plus a nextPage number. Each row names a
 * project and its address and gives an apply status both as a number and as text.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class ApplyListBean {
    private List<ListBean> list;
    /**
     * An int, so it reads 0 when never set.
     */
    private int nextPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Each field of a row is independent: nothing here keeps applyStatusDesc in step with
     * applyStatus.
     */
    public static class ListBean {
        private String projectId;
        private String projectName;
        private String wholeAddress;
        private int applyStatus;
        private String applyStatusDesc;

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

        public String getWholeAddress() {
            return wholeAddress;
        }

        public void setWholeAddress(String wholeAddress) {
            this.wholeAddress = wholeAddress;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getApplyStatusDesc() {
            return applyStatusDesc;
        }

        public void setApplyStatusDesc(String applyStatusDesc) {
            this.applyStatusDesc = applyStatusDesc;
        }
    }
}
