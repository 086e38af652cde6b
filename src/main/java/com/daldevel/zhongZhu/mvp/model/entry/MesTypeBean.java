/*
 * One page of messages: a list of ListBean rows and a nextPage number. Each row carries ids, a
 * company, a title, a push time and a read status, plus a MsgContextInfoBean with the message body
 * fields. Those body fields cover applicant, project, reasons, approver and review time.
 * modifyTheContent lists changed values as type, old and new entries. Values are stored as given,
 * and no field is checked or derived.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.util.List;

public class MesTypeBean {
    private List<ListBean> list;
    /**
     * An int, so it reads 0 when the reply lacks it.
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

    public static class ListBean {
        /**
         * msgId, bizId, dataId and dataCode are four separate Strings, and this class does not
         * relate them to one another.
         */
        private String msgId;
        private String bizId;
        private String dataId;
        private String dataCode;
        private String companyId;
        private String msgTitle;
        private String pushTime;
        /**
         * readStatus is a plain int; this class gives its values no meaning, and its setter does
         * not check them.
         */
        private int readStatus;
        /**
         * Null until set, so code that shows a row must check it before reading the body.
         */
        private MsgContextInfoBean msgContextInfo;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getDataCode() {
            return dataCode;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public MsgContextInfoBean getMsgContextInfo() {
            return msgContextInfo;
        }

        public void setMsgContextInfo(MsgContextInfoBean msgContextInfo) {
            this.msgContextInfo = msgContextInfo;
        }

        /**
         * An unset String here stays null and applyStatus stays 0; no field depends on another.
         */
        public static class MsgContextInfoBean {
            private String title;
            private String applicant;
            private String applyForProject;
            private String applicationTime;
            private String reasonForApplication;
            private String reasonForInvalidation;
            /**
             * Declared with its typed element, while the getter below returns the list raw.
             */
            private List<ModifyTheContentBean> modifyTheContent;
            private String approver;
            private String reviewTime;
            /**
             * An int like ApplyListBean.ListBean's applyStatus, but this class holds no text for
             * it.
             */
            private int applyStatus;
            private String illustrate;
            private String subjectContent;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getApplicant() {
                return applicant;
            }

            public void setApplicant(String applicant) {
                this.applicant = applicant;
            }

            public String getApplyForProject() {
                return applyForProject;
            }

            public void setApplyForProject(String applyForProject) {
                this.applyForProject = applyForProject;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }

            public String getReasonForApplication() {
                return reasonForApplication;
            }

            public void setReasonForApplication(String reasonForApplication) {
                this.reasonForApplication = reasonForApplication;
            }

            public String getReasonForInvalidation() {
                return reasonForInvalidation;
            }

            public void setReasonForInvalidation(String reasonForInvalidation) {
                this.reasonForInvalidation = reasonForInvalidation;
            }

            /**
             * Raw list: the rows go straight into ItemRecordAdapter, which takes a List<Object>.
             */
            @SuppressWarnings("rawtypes")
            public List getModifyTheContent() {
                return modifyTheContent;
            }

            /**
             * The setter keeps the element type; code that reads through the raw getter must cast
             * each row back to ModifyTheContentBean.
             */
            public void setModifyTheContent(List<ModifyTheContentBean> modifyTheContent) {
                this.modifyTheContent = modifyTheContent;
            }

            public String getApprover() {
                return approver;
            }

            public void setApprover(String approver) {
                this.approver = approver;
            }

            public String getReviewTime() {
                return reviewTime;
            }

            public void setReviewTime(String reviewTime) {
                this.reviewTime = reviewTime;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getIllustrate() {
                return illustrate;
            }

            public void setIllustrate(String illustrate) {
                this.illustrate = illustrate;
            }

            public String getSubjectContent() {
                return subjectContent;
            }

            public void setSubjectContent(String subjectContent) {
                this.subjectContent = subjectContent;
            }

            /**
             * One changed value: type is an int, and oldData and newData hold the before and after
             * values as Strings.
             */
            public static class ModifyTheContentBean {
                /**
                 * This class assigns type no meaning; it is stored and returned unchanged.
                 */
                private int type;
                private String oldData;
                private String newData;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getOldData() {
                    return oldData;
                }

                public void setOldData(String oldData) {
                    this.oldData = oldData;
                }

                public String getNewData() {
                    return newData;
                }

                public void setNewData(String newData) {
                    this.newData = newData;
                }
            }
        }
    }
}
