/* Stand-in for XPopup (not served on Maven Central): life-cycle callbacks of one popup. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    void onDismissDone();

    /** Returns true when the back key is handled here and the popup must stay open. */
    boolean onBackPressed();
}
