package com.daldevel.zhongZhu.mvp.model.entry;

/** A company member as the excavator screens list them: a {@link CompanyManageBean} that may be the default reviewer. */
public class ExcavatorUserBean extends CompanyManageBean {
    private int isDefaultAdmin;

    public int getIsDefaultAdmin() {
        return isDefaultAdmin;
    }

    public void setIsDefaultAdmin(int isDefaultAdmin) {
        this.isDefaultAdmin = isDefaultAdmin;
    }
}
