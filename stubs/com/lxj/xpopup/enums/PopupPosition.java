/* Stand-in for XPopup (not served on Maven Central): which side of its anchor an attached popup opens on. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
