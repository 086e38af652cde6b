/* Stand-in for parkingwang vehicle-keyboard (not served on Maven Central): told each change of the plate typed. */
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
