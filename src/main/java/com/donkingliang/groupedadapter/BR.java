/*
 * Defines fixed int constants 0 to 3 for four names, beginning with _all.
 */
package com.donkingliang.groupedadapter;

public class BR {
    public static final int _all = 0;

    public static final int homedata = 1;

    public static final int pro = 2;

    public static final int workdata = 3;
}
