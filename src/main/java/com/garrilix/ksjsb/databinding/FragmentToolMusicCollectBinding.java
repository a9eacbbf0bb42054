/*
 * Declares the typed binding for the fragment_tool_music_collect layout. It exposes the list,
 * refresh layout and title bar views as final fields and holds two bindable variables, loadResult
 * and clickHandler. Callers get an instance through the static inflate or bind factories, which
 * all end in ViewDataBinding.inflateInternal or bind with that layout ID. The concrete subclass
 * supplies setLoadResult and the rebinding logic.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;
import com.garrilix.ksjsb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentToolMusicCollectBinding extends ViewDataBinding {
    /**
     * Written by setLoadResult, which in the subclass also marks it dirty and requests a rebind.
     */
    @Bindable
    protected LoadState loadResult;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    /**
     * No setter is declared here; the subclass stores it from setClickHandler without scheduling a
     * rebind.
     */
    @Bindable
    protected PageHandler clickHandler;
    protected FragmentToolMusicCollectBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setLoadResult(@Nullable LoadState loadResult);

    @Nullable
    public LoadState getLoadResult() {
        return loadResult;
    }

    @NonNull
    public static FragmentToolMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so this overload behaves like the four-argument
        // one with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolMusicCollectBinding>inflateInternal(inflater, R.layout.fragment_tool_music_collect, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, so
        // the caller has to add it to a view tree.
        return ViewDataBinding.<FragmentToolMusicCollectBinding>inflateInternal(inflater, R.layout.fragment_tool_music_collect, null, false, component);
    }

    public static FragmentToolMusicCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolMusicCollectBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout, so no new views are created.
        return (FragmentToolMusicCollectBinding)bind(component, view, R.layout.fragment_tool_music_collect);
    }
}
