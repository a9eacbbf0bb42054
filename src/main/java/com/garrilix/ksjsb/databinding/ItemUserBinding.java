/*
 * Abstract binding for a row layout holding a divider view and a ToolUserBean.AboutListBean item;
 * subclasses supply setItem so that setting the item can trigger a rebind, while getItem just
 * returns the field.
 */
package com.garrilix.ksjsb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ToolUserBean;

public abstract class ItemUserBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @Bindable
    protected ToolUserBean.AboutListBean item;
    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setItem(@Nullable ToolUserBean.AboutListBean item);

    @Nullable
    public ToolUserBean.AboutListBean getItem() {
        return item;
    }
}
