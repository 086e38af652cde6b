/* Stand-in for XPopup (not served on Maven Central): popup kinds. As in XPopup, the popup's class decides its
 * behaviour; the value given to the builder is only a label. */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, AttachView
}
