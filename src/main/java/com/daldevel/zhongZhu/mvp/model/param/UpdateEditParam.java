/*
 * Holds three strings and a price through plain getters and setters, and no setter checks its
 * value.
 */
package com.daldevel.zhongZhu.mvp.model.param;

public class UpdateEditParam {
    private String flame;
    /**
     * A double, so decimal amounts such as 0.1 are stored as binary approximations. It starts at
     * 0.0, and negative values are accepted.
     */
    private double price;
    private String reason;
    private String remark;

    public String getFlame() {
        return flame;
    }

    public void setFlame(String flame) {
        this.flame = flame;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
