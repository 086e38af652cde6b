/*
 * Typed getters and setters for single saved values such as login phone, password, session id,
 * company, Bluetooth device and UI flags. Each call passes the application from AppManager and a
 * fixed key constant to the inherited AppPreferenceUtil helpers, and each getter also passes the
 * default it supplies when nothing is saved. A setter and its getter must use the same key, and
 * changing a key's string value detaches data already written under the old one.
 */
package com.jess.arms.utils;

import com.evvovik.android.stock.util.AppPreferenceUtil;
import com.jess.arms.integration.AppManager;

public class AppUserPreferenceUtil extends AppPreferenceUtil {

    /*最后一次登录的账号信息*/
    public static final String KEY_ACCOUNT_INFO = "KEY_ACCOUNT_INFO";
    /**
     * These keys are public, so code elsewhere can refer to the same entries.
     */
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_PASSWORD = "KEY_PASSWORD";
    public static final String KEY_USER_TYPE = "KEY_USER_TYPE";
    public static final String KEY_COMPANY = "KEY_COMPANY";
    public static final String KEY_COMPANY_USER = "KEY_COMPANY_USER";
    public static final String KEY_COMPANY_ID  = "KEY_COMPANY_ID";
    public static final String KEY_ORGANIZATIONID  = "KEY_ORGANIZATIONID";
    public static final String KEY_PRIVACY  = "KEY_PRIVACY";
    public static final String KSY_SHIP_TRUCK  = "KSY_SHIP_TRUCK";
    public static final String KEY_SHOW_MONEY  = "KEY_SHOW_MONEY";
    public static final String KEY_REMEMBER_PWD = "KEY_REMEMBER_PWD";
    public static final String KEY_SESSIONID = "KEY_SESSIONID";

    /**
     * Private key, reached only through setHistory and getHistory.
     */
    private static final String KEY_SCHOOL_SEARCH_HISTORY = "KEY_SCHOOL_SEARCH_HISTORY";

    public static final String KEY_BT_MAC  = "KEY_BT_MAC";
    public static final String KEY_BT_NAME  = "KEY_BT_NAME";
    public static final String KEY_OLD_PHONE  = "KEY_OLD_PHONE";

    /**
     * 是否展示首页引导
     */
    private static String KEY_ISSHOW_GUIDANCE = "key_isshow_guidance";
    
    /**
     * The Bluetooth device address and name are saved as separate text entries, each written by
     * its own setter.
     */
    public static void setKeyBtMac(String str){
        setString(AppManager.getAppManager().getApp(), KEY_BT_MAC, str);
    }

    public static String  getKeyBtMac(){
        // An empty string is the default passed for text values, including a MAC address that was
        // never saved.
        return getString(AppManager.getAppManager().getApp(),KEY_BT_MAC,"");
    }

    public static void setKeyBtName(String str){
        setString(AppManager.getAppManager().getApp(), KEY_BT_NAME, str);
    }

    public static String  getKeyBtName(){
        return getString(AppManager.getAppManager().getApp(),KEY_BT_NAME,"");
    }

    public static void setOldPhone(String str){
        // Writes KEY_OLD_PHONE, which is separate from KEY_PHONE, so the two numbers are kept
        // apart.
        setString(AppManager.getAppManager().getApp(), KEY_OLD_PHONE, str);
    }

    public static String  getOldPhone(){
        return getString(AppManager.getAppManager().getApp(),KEY_OLD_PHONE,"");
    }

    /**
     * The guidance flag is kept as a string, not a boolean, so callers compare text; an unset
     * value reads as an empty string.
     */
    public static void setKeyIsshowGuidance(String str) {
        setString(AppManager.getAppManager().getApp(), KEY_ISSHOW_GUIDANCE, str);
    }

    public static String getKeyIsshowGuidance() {
        return getString(AppManager.getAppManager().getApp(), KEY_ISSHOW_GUIDANCE, "");
    }
    public static boolean getKeyShowMoney(){
        // Defaults to false, so the flag reads false until setKeyShowMoney is called.
        return getBoolean(AppManager.getAppManager().getApp(), KEY_SHOW_MONEY, false);
    }
    public static void setKeyShowMoney(boolean b){
        setBoolean(AppManager.getAppManager().getApp(), KEY_SHOW_MONEY, b);
    }
    public static void setKeyPrivacy(int str){
        setInt(AppManager.getAppManager().getApp(), KEY_PRIVACY, str);
    }
    public static void setKeyShipTruck(int b){
        setInt(AppManager.getAppManager().getApp(), KSY_SHIP_TRUCK, b);
    }
    /**
     * Stored as an int but returned as a double through widening; when unset it yields 1.0.
     */
    public static double getKeyShipTruck(){
        return getInt(AppManager.getAppManager().getApp(), KSY_SHIP_TRUCK,1);
    }

    public static int getKeyPrivacy(){
        // Defaults to 0 when nothing has been stored.
        return getInt(AppManager.getAppManager().getApp(), KEY_PRIVACY, 0);
    }
    public static void setKeyUserType(int str){
        setInt(AppManager.getAppManager().getApp(), KEY_USER_TYPE, str);
    }
    public static int  getKeyUserType(){
        // The default user type is 3, so a fresh install reads 3 until setKeyUserType runs.
        return getInt(AppManager.getAppManager().getApp(), KEY_USER_TYPE, 3);
    }

    public static void setOrganizationId(String str){
        setString(AppManager.getAppManager().getApp(), KEY_ORGANIZATIONID, str);
    }
    public static String  getOrganizationId(){
        return getString(AppManager.getAppManager().getApp(),KEY_ORGANIZATIONID,"");
    }

    public static void setKeyCompany(String str){
        setString(AppManager.getAppManager().getApp(), KEY_COMPANY, str);
    }

    public static String  getKeyCompany(){
        return getString(AppManager.getAppManager().getApp(),KEY_COMPANY,"");
    }

    public static void setKeyCompanyUser(String str){
        setString(AppManager.getAppManager().getApp(), KEY_COMPANY_USER, str);
    }

    public static String  getKeyCompanyUser(){
        return getString(AppManager.getAppManager().getApp(),KEY_COMPANY_USER,"");
    }

    public static void setKeyCompanyId(String str){
        setString(AppManager.getAppManager().getApp(), KEY_COMPANY_ID, str);
    }
    public static String  getKeyCompanyId(){
        return getString(AppManager.getAppManager().getApp(),KEY_COMPANY_ID,"");
    }

    public static void setPhone(String str){
        setString(AppManager.getAppManager().getApp(), KEY_PHONE, str);
    }

    public static String  getPhone(){
        return getString(AppManager.getAppManager().getApp(),KEY_PHONE,"");
    }

    public static void setPassword(String str){
        setString(AppManager.getAppManager().getApp(), KEY_PASSWORD, str);
    }

    public static String  getPassword(){
        return getString(AppManager.getAppManager().getApp(),KEY_PASSWORD,"");
    }

    public static boolean getRememberPwd(){
        // Defaults to false, so the remember option reads off until it is set.
        return getBoolean(AppManager.getAppManager().getApp(), KEY_REMEMBER_PWD,false);
    }

    public static void setRememberPwd(boolean isCheck){
        setBoolean(AppManager.getAppManager().getApp(), KEY_REMEMBER_PWD, isCheck);
    }

    /**
     * Stores under KEY_ACCOUNT_INFO; getAccountId reads the same key.
     */
    public static void setAccountId(String str){
        setString(AppManager.getAppManager().getApp(), KEY_ACCOUNT_INFO, str);
    }

    public static String  getAccountId(){
        return getString(AppManager.getAppManager().getApp(),KEY_ACCOUNT_INFO,"");
    }

    public static void setKeySessionId(String str){
        // The session id is kept as text; getKeySessionId returns an empty string when none was
        // saved.
        setString(AppManager.getAppManager().getApp(), KEY_SESSIONID, str);
    }

    public static String  getKeySessionId(){
        return getString(AppManager.getAppManager().getApp(),KEY_SESSIONID,"");
    }

    public static void setHistory(String str){
        // The history is held as one string under the private key, so any structure inside it is
        // the caller's to encode and parse.
        setString(AppManager.getAppManager().getApp(), KEY_SCHOOL_SEARCH_HISTORY, str);
    }

    public static String getHistory() {
        return getString(AppManager.getAppManager().getApp(), KEY_SCHOOL_SEARCH_HISTORY, "");
    }
}
