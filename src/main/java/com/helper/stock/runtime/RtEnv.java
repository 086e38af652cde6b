/*
 * Provides process-wide runtime storage in a lazily created instance whose map is changed only
 * through the synchronized crudDataMap dispatcher, which static helpers such as setData, getData
 * and rmvData call. A separate static registry maps interface class names to module instances. A
 * counter hands out message ids above MSG_ID_BGN, and further helpers check foreground state and
 * show toasts through a Page.
 */
package com.helper.stock.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.helper.stock.runtime.interfaces.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 运行时环境,用于传递数据
 */
public class RtEnv {

    /*运行时存储*/
    private Map dataMap = null;
    private static RtEnv rtEnv;

    /*APP相关KEY*/
    public static final String KEY_THE_APP = "KEY_THE_APP";
    public static final String KEY_CURR_PAGE = "KEY_CURR_PAGE";

    public static final int MSG_ID_BGN = 0xffff;

    private RtEnv() {
        dataMap = new HashMap<>();
    }

    public static synchronized RtEnv getInstance() {
        if (rtEnv == null) {
            rtEnv = new RtEnv();
        }
        return rtEnv;
    }

    /**
     * 释放运行环境的数据,同时保留APP
     */
    public static void destory() {
        // Reads the app first because the clear step removes every key; the app is then stored
        // again, even if it was null.
        Object app = getData(RtEnv.KEY_THE_APP);
        getInstance().crudDataMap("clear");
        setData(RtEnv.KEY_THE_APP, app);
    }


    /**
     * Dispatches on the operation string; an unknown one does nothing and returns null. add takes
     * key, value pairs, so k1, v1, k2, v2 stores both, while an odd or empty list stores nothing.
     * edt stores one pair and returns the old value. qry with one String key returns its value,
     * and with no keys it returns a copy of the whole map.
     */
    private synchronized Object crudDataMap(String crudFlag, Object... kvs) {
        if ("add".equals(crudFlag)) {
            if (kvs.length == 0 || kvs.length % 2 != 0) return null;
            int i = 0;
            for (Object kv : kvs) {
                if (i % 2 == 0) dataMap.put(kvs[i], kvs[i + 1]);
                i++;
            }
        } else if ("del".equals(crudFlag)) {
            for (Object kv : kvs) {
                dataMap.remove(kv);
            }
        } else if ("edt".equals(crudFlag)) {
            if (kvs.length >= 2) {
                Object last = dataMap.get(kvs[0]);
                dataMap.put(kvs[0], kvs[1]);
                return last;
            }
        } else if ("qry".equals(crudFlag)) {
            if (kvs.length == 1) {
                if (kvs[0] instanceof String) return dataMap.get(kvs[0]);
            } else if (kvs.length == 0) {
                Map map = new HashMap();
                map.putAll(dataMap);
                return map;
            }
        } else if ("clear".equals(crudFlag)) {
            dataMap.clear();
        }
        return null;
    }

    /**
     * Returns the shared instance for chaining, not the previous value that edt gives back.
     */
    public static RtEnv setData(Object key, Object data) {
        getInstance().crudDataMap("edt", key, data);
        return rtEnv;
    }

    /**
     * Keys that are not Strings always read as null here, even after setData stored them.
     */
    public static Object getData(Object key) {
        return getInstance().crudDataMap("qry", key);
    }

    public static Object rmvData(Object key) {
        return getInstance().crudDataMap("del", key);
    }

    public static Object getThenRmv(Object key) {
        Object data = getData(key);
        rmvData(key);
        return data;
    }

    /*常用API*/
    public static Application getApp() {
        return (Application) getData(KEY_THE_APP);
    }

    public static Page getCurrPage() {
        return (Page) getData(KEY_CURR_PAGE);
    }

    private static Map modules = new HashMap();

    /**
     * 模块注册<br>
     * eg: <br>
     * RtEnv.regRtModule(XXModule.class,new XXModule());
     *
     * @param module 模块声明的接口
     * @param value  模块实现类的实例
     */
    public static synchronized boolean regRtModule(Class module, Object value) {
        // Keyed by class name, so registering the same interface again replaces the earlier
        // instance; the result is always true.
        modules.put(module.getName(), value);
        return true;
    }

    /**
     * 模块获取<br>
     * eg: <br>
     * RtEnv.getRtModule(XXModule.class).methodName()
     *
     * @param clazz 模块声明的接口
     * @param <T>   动态类型
     * @return 模块事先注册完毕的实现类的实例
     */
    public static <T> T getRtModule(Class<T> clazz) {
        // Returns null for an unregistered class and throws ClassCastException if the stored
        // object is not of that type.
        return clazz.cast(modules.get(clazz.getName()));
    }

    /**
     * Starts at MSG_ID_BGN and is pre-incremented, so the first id is 0x10000 (65536), the next
     * 65537, and so on.
     */
    private static int MSG_ID_ROOT = MSG_ID_BGN;

    public static synchronized int makeMsgID(){
        return ++MSG_ID_ROOT;
    }

    public static boolean isRunningOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.
                getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // True only when a process named like the package is foreground or visible; a null process
        // list gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                if (appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows nothing when no page is stored under KEY_CURR_PAGE.
     */
    public static void showToast(String text) {
        Page cPage = (Page) getData(RtEnv.KEY_CURR_PAGE);
        if (cPage != null) {
            cPage.toast(text);
        }
    }

    public static void showToast(String text,Page page) {
        if(page != null){
            page.toast(text);
        }
    }

}
