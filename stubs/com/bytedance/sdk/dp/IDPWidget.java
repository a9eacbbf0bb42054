// Stand-in for the ByteDance content SDK's widget handle.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void setCurrentPage(int position);

    default boolean canBackPress() {
        return true;
    }

    default void backRefresh() {
        setCurrentPage(0);
    }

    default void destroy() {
    }
}
