/*
 * Saves a serializable object in a private SharedPreferences file by Java-serializing it and
 * storing the bytes as a Base64 string under the caller's key; getObject decodes and deserializes
 * it back. Both methods open the file named by KEY_OBJECT through the application held by
 * AppManager, and the public KEY_ constants are keys callers can pass.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.jess.arms.integration.AppManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class AppPreferenceImplUtil extends AppPreferenceUtil {
    /*登录用户信息*/
    public static String KEY_USER_INFO = "KEY_USER_INFO";
    public static String KEY_COMPANY_INFO = "KEY_COMPANY_INFO";
    public static String KEY_CAR_INFO = "KEY_CAR_INFO";
    public static String KEY_DRIVER_INFO = "KEY_DRIVER_INFO";
    public static String KSY_SHIP_INFO = "KSY_SHIP_INFO";
    public static String KEY_CAPTAIN_INFO = "KEY_CAPTAIN_INFO";

    /**
     * The object and everything it references must be Serializable; otherwise writeObject throws
     * an IOException that is only printed, and nothing is stored.
     */
    public static void putObject(String key, Object object) {
        SharedPreferences sp = AppManager.getAppManager().getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE); //获取SharedPreferences对象
        SharedPreferences.Editor edit = sp.edit(); // 获取编辑器
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            //转换成字节，保存在sp中
            String stringObj = new String(Base64.encode(baos.toByteArray(), 0));
            edit.putString(key, stringObj);// 存入
            // commit writes synchronously and blocks the calling thread until the file is written.
            edit.commit(); // 提交
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or reading fails. The cast is unchecked, so a stored
     * value of another type fails only when the caller uses the result.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        //获取SharedPreferences对象
        SharedPreferences sp = AppManager.getAppManager().getApp().getSharedPreferences(KEY_OBJECT, Context.MODE_PRIVATE);
        sp.edit();
        if (sp.contains(key)) {
            String stringObj = sp.getString(key, null);
            byte[] objBytes = Base64.decode(stringObj, 0);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // ClassNotFoundException arises when the class that was stored is no longer in the
                // app.
                T cache = (T) ois.readObject();
                return cache;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String KEY_OBJECT = "keyObject";
    private static String KEY_PASSWORD = "passWord";
    private static String KEY_USERNAME = "userName";
}
