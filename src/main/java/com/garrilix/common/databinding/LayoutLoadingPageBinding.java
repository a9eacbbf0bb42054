/*
 * Binding base for the loading page, with no variables or bound views.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadingPageBinding extends ViewDataBinding {
    protected LayoutLoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
