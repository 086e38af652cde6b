package com.evvovik.android.stock.util;

public class Constant {
    /** Message payload saying the page content changed; also image slot 1 in OrderEditActivity. */
    public static final int MSG_HAVE_CHANGER = 1;
}
