/*
 * Wraps a single companyId String with a getter and a setter.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class CreateCompanyBean {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
