/* Stand-in for XPopup (not served on Maven Central): a popup opened right below (or above) the builder's
 * atView, left-aligned with it, on the background from getPopupBackground(). */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void onCreate() {
        Drawable background = getPopupBackground();
        if (background != null) setBackground(background);
    }

    @Override
    protected void placeWindow(Window window) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeWindow(window);
            return;
        }
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int y = at[1] + anchor.getHeight();
        // Only an explicit Top puts the popup above the anchor here; XPopup also opens it above
        // when there is too little room below.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            y = at[1] - getMeasuredHeight();
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = at[0];
        lp.y = y;
        window.setAttributes(lp);
    }
}
