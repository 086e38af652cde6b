/* Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): called when the user pulls the content up past the trigger at its end. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
