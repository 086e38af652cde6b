package com.daldevel.treerv.adpater;

/**
 * How groups are shown when items are added to a TreeRecyclerAdapter.
 */
public enum TreeRecyclerType {
    /** Each group shows its children only if it is expanded. */
    SHOW_DEFAULT,
    /** Every group is expanded when added, so the whole tree shows. */
    SHOW_ALL
}
