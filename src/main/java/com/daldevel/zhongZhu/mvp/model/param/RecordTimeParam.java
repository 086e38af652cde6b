/*
 * Holds begin and end strings. Nothing here parses them or checks that begin comes before end.
 */
package com.daldevel.zhongZhu.mvp.model.param;

public class RecordTimeParam {
    private String begin;
    private String end;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
