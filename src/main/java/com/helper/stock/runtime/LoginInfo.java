package com.helper.stock.runtime;

/**
 * Describe: 登录信息,用户名,密码,禁用状态
 */
 public class LoginInfo {
             /**
     * 用户名
     */
    public String userName;
    /**
     * 用户密码
     */
    public String passWord;
    /**
     * 禁用状态
     */
    public int disabled;
}
