/*
 * Abstract binding with no exposed views; its static inflate creates it from the
 * tool_fragment_quick_caige layout using the default DataBindingComponent.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ksjsb.R;

public abstract class ToolFragmentQuickCaigeBinding extends ViewDataBinding {
    protected ToolFragmentQuickCaigeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolFragmentQuickCaigeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as for LayoutInflater: when true the inflated view is added to root,
        // which may be null only when it is false.
        return ViewDataBinding.<ToolFragmentQuickCaigeBinding>inflateInternal(inflater, R.layout.tool_fragment_quick_caige, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
