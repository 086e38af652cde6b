/*
 * Contract a screen meets so runtime code can toast, show or close a progress dialog, reach its
 * activity and handler, and read its name and url.
 */
package com.helper.stock.runtime.interfaces;

import android.app.Activity;
import android.os.Handler;

import com.helper.stock.runtime.RtEnv;

public interface Page {

    public static final int MSG_PAGE_BACK_IN_WITH_PARAMS = RtEnv.makeMsgID();

    void showProgressDialog(String message);

    void closeProgressDialog();

    String getMeName();

    String getMeUrl();

    Activity getAct();

    Handler getHandler();

    void toast(String msg);
}
