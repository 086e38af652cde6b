/*
 * Serializable bundle of public clock-in fields: id, project id, classesType, workType, excavator
 * run time and condition, and an excavator list.
 */
package com.daldevel.zhongZhu.mvp.model.param;

import java.io.Serializable;
import java.util.List;

public class ClockInParam implements Serializable {
    public String id;

    public String excavatorRunTime;

    public String excavatorCondition;

    public String projectId;

    public int classesType;

    public int workType;

    public List<String> excavatorList;

}
