/*
 * Holds a print number and a class time, both as Strings, so any parsing or formatting is left to
 * the caller.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class PrintNumTimeBean {
    private String printNumber;
    private String classTime;

    public String getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(String printNumber) {
        this.printNumber = printNumber;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }
}
