/*
 * Two modes as constants: Single opening and Multiple opening.
 */
package com.daldevel.treerv.widget.swipe;

public enum SwipeMode {
    //单一打开
    Single,
    //多开
    Multiple
}
