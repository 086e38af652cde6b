/*
 * Raw TreeMap, so keys iterate in sorted order, whose put returns the map so calls can be chained.
 * The factories build small parameter maps, and toString renders the map as JSON through fastjson.
 */
package com.jess.arms.base;

import com.alibaba.fastjson.JSON;
import com.jess.arms.base.delegate.PageSizeEntity;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 扩展并改变 TreeMap的put方法，返回值为this
 *
 */
public class StringMapper extends TreeMap implements Serializable {

    @Override
    public StringMapper put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    public static StringMapper newPage(PageSizeEntity mPage){
        StringMapper params = new StringMapper();
        // A null page yields an empty map instead of failing.
        if(mPage!=null){
            params.put("page",mPage.getCurrPage());
            params.put("pageSize",mPage.getPageSize());
        }
        return params;
    }

    public static StringMapper newMap(Object key, Object obj){
        StringMapper params = new StringMapper();
        // Null keys are skipped because a TreeMap using natural ordering throws on them.
        if(key!=null){
            params.put(key,obj);
        }
        return params;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
