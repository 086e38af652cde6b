/*
 * Pairs an attachment id with its image URL, both plain Strings set and read through accessors.
 */
package com.daldevel.zhongZhu.mvp.model.entry;

public class ImgBean {
    private String attId;
    private String url;

    public String getAttId() {
        return attId;
    }

    public void setAttId(String attId) {
        this.attId = attId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
