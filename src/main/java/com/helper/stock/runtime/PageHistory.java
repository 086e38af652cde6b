/*
 * Keeps an ordered list of registered pages behind one lazily created shared instance. createPage
 * appends a page, destoryPage removes the first entry with the same id, and prev returns the page
 * registered just before a given one. Ids are rebuilt from the page's url and toString on every
 * call, so matching needs both to stay the same between registration and lookup. Pages are held
 * weakly, so an entry can outlive its page.
 */
package com.helper.stock.runtime;

import com.helper.stock.runtime.interfaces.Page;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 维护页面实例的注册表
 */
public class PageHistory {

    public static String KEY_FROM_HISBEAN = "KEY_FROM_PAGE_OBJ";
    public static String KEY_PAGE_PARAM = "KEY_PAGE_PARAM";
    public static String KEY_FROM = "KEY_HISTORY_FROM";
    public static String KEY_TO = "KEY_HISTORY_TO";
    public static String TYPE_BACK = "HIS_TYPE_BACK";
    public static String TYPE_AHEAD = "HIS_TYPE_AHEAD";
    public static String KEY_TYPE = "KEY_HISTORY_TYPE";
    public static String GO_PARAM_URL = "GO_PARAM_URL";     //记录当前的GO跳转目标地址
    public static String GO_PARAM_TYPE = "GO_PARAM_TYPE";   //记录当前的GO跳转类型

    List<PageBean> pageList = new ArrayList<>();

    public static class PageBean {
        public String url;
        private String pageId;
        public WeakReference<Page> pageObj;

        private PageBean(){}

        /**
         * The id joins the url, the path separator, a question mark, the separator again and
         * toString; on Android the separator is a colon, so url home with toString P1 gives
         * home:?:P1.
         */
        public PageBean(String url,Page pagePerform){
            this.url = url;
            pageObj = new WeakReference<>(pagePerform);

            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append(File.pathSeparator);
            sb.append("?");
            sb.append(File.pathSeparator);
            sb.append(pagePerform.toString());
            pageId = sb.toString();
        }

        public String getPageId(){
            return pageId;
        }
    }

    public static synchronized PageHistory getInstance(){
        if(pageHistory == null){
            pageHistory =  new PageHistory();
        }
        return pageHistory;
    }

    private static PageHistory pageHistory;

    /**
     * 对页面进行注册
     *
     * @param page page对象
     */
    public synchronized void createPage(Page page) {
        PageBean pageBean = new PageBean(page.getMeUrl(),page);
        pageList.add(pageBean);
    }

    public synchronized void destoryPage(Page page){
        PageBean pageBean = new PageBean(page.getMeUrl(),page);
        for(int e = 0; pageList!=null && e < pageList.size(); e++){
            PageBean pageInfo = pageList.get(e);
            // Only the first match is removed, so a page registered twice leaves one entry behind.
            if(pageInfo.pageId.equals(pageBean.pageId)) {
                pageList.remove(e);
                return;
            }
        }
    }

    public synchronized Page prev(Page page) {
        PageBean pageBean = new PageBean(page.getMeUrl(),page);
        for(int e = 0 ; pageList != null && e < pageList.size(); e ++ ){
            PageBean pageBean1 = pageList.get(e);
            if(pageBean1.pageId.equals(pageBean.pageId)) {
                // With A, B and C registered, prev(C) gives B and prev(A) gives null; an
                // unregistered page or a collected predecessor also gives null.
                return e >= 1 ? pageList.get(e - 1).pageObj.get() : null;
            }
        }
        return null;
    }
}
