/*
 * Abstract binding for a layout with no variables and no exposed child views.
 */
package com.garrilix.ksjsb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCaigeQuizBinding extends ViewDataBinding {
    protected LayoutCaigeQuizBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
