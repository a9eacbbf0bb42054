package com.kwad.sdk.widget;

import android.view.View;

/**
 * Told when a list item has come into view.
 */
public interface VisibleListener {
    void onVisible(View itemView);
}
