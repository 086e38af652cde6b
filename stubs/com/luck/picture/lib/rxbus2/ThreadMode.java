/* Stand-in for PictureSelector 2.x (LuckSiege, not served on Maven Central with rxbus2): the thread an RxBus2 subscriber runs on. */
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    MAIN
}
