/*
 * Carries six values, two ints and four strings, through plain getters and setters. Nothing here
 * checks that startTime precedes endTime or that the strings have any format. All strings start
 * null and both ints start at 0.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventAccountRecordBtm {
    private int chooseType;
    private int type;
    private String startTime;
    private String endTime;
    private String natureMonth;
    /**
     * timeParam is its own field and is not built from startTime, endTime or natureMonth here.
     */
    private String timeParam;

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getNatureMonth() {
        return natureMonth;
    }

    public void setNatureMonth(String natureMonth) {
        this.natureMonth = natureMonth;
    }

    public String getTimeParam() {
        return timeParam;
    }

    public void setTimeParam(String timeParam) {
        this.timeParam = timeParam;
    }
}
