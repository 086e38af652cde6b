/*
 * Holds a title with an order id and work-order number, all Strings.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

import java.io.Serializable;

public class WorkOrderTitleBean implements Serializable {
    public String title;
    public String orderId;
    public String workOrderNo;
}
