/* Stand-in for parkingwang vehicle-keyboard (not served on Maven Central): keyboard options (whether an OK key is offered). */
package com.parkingwang.keyboard.engine;

public class KeyboardEngine {
    private boolean hideOKKey;

    public void setHideOKKey(boolean hide) {
        hideOKKey = hide;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }
}
