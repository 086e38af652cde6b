/*
 * An immutable row value; the two factories are the only way to build one, and each leaves the
 * unused slot null.
 */
package com.daldevel.zhongZhu.mvp.weight.ceiling.bean;

/**
 * One row of a sectioned list: either a section label T or a data item U.
 */
public class RcvSectionWrapper<T, U> {

    private final boolean isSection;
    private final T section;
    private final U data;

    private RcvSectionWrapper(boolean isSection, T section, U data) {
        this.isSection = isSection;
        this.section = section;
        this.data = data;
    }

    public static <T, U> RcvSectionWrapper<T, U> section(T section) {
        return new RcvSectionWrapper<>(true, section, null);
    }

    public static <T, U> RcvSectionWrapper<T, U> data(U data) {
        return new RcvSectionWrapper<>(false, null, data);
    }

    /**
     * This flag alone decides the row type, whether or not section is null.
     */
    public boolean isSection() {
        return isSection;
    }

    public T getSection() {
        return section;
    }

    public U getData() {
        return data;
    }
}
