package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;

/**
 * The page shown when loading failed: the error message and a retry that calls the page handler.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
    @Bindable
    protected PageHandler pageHandler;
    @Bindable
    protected LoadState loadResult;
    protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPageHandler(@Nullable PageHandler pageHandler);

    public abstract void setLoadResult(@Nullable LoadState loadResult);
}
