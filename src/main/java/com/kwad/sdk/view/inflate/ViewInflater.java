/*
 * Inflates a layout using the parent's context and layout params. When attachToRoot is true it
 * returns the parent; otherwise it returns the new view.
 */
package com.kwad.sdk.view.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }
}
