package com.daldevel.zhongZhu;

/**
 * A list of bindable properties.
 */
public class BR {
    /**
     * Ids must match the InnerBrLookup entries in DataBinderMapperImpl.
     */
    public static final int _all = 0;

    public static final int homedata = 1;

    public static final int pro = 2;

    public static final int workdata = 3;
}
