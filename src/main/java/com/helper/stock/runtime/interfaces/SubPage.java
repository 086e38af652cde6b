/*
 * Contract for part of a screen: it returns its owning Page and offers the same activity, handler,
 * toast, name and url access.
 */
package com.helper.stock.runtime.interfaces;

import android.app.Activity;
import android.os.Handler;

public interface SubPage {

    Page getPage();


    String getMeName();

    String getMeUrl();

    Activity getAct();

    Handler getHandler();

    void toast(String msg);
}
