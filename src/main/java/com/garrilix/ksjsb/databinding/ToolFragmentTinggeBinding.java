/*
 * Gives typed access to the two views of the tool_fragment_tingge layout, a SmartRefreshLayout and
 * a ViewPager2, with no layout variables. inflate passes the layout id to
 * ViewDataBinding.inflateInternal with the default binding component, and the subclass fills both
 * fields through the constructor.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.ksjsb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentTinggeBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager2 vpMusic;
    /**
     * _localFieldCount is the number of observables the binding tracks; the subclass passes 0.
     */
    protected ToolFragmentTinggeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, ViewPager2 vpMusic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.vpMusic = vpMusic;
    }

    @NonNull
    public static ToolFragmentTinggeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolFragmentTinggeBinding>inflateInternal(inflater, R.layout.tool_fragment_tingge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
