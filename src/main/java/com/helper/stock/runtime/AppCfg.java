/*
 * Holds string constants: a shortcut preference key and a SharedPreferences name.
 */
package com.helper.stock.runtime;

public class AppCfg {

    public static final String KEY_ADD_SHORTCUT = "add_shortcut";

    /*SharedPreferences*/
    public static final String SP_APP = "SP_APP";

}
