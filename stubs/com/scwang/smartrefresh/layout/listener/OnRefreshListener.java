/* Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): called when the user pulls the content down past the trigger. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
