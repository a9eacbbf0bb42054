/*
 * Gives typed access to the views of the tool_fragment_setting layout and to its
 * ToolSettingViewModel variable. inflate hands the layout id to ViewDataBinding.inflateInternal
 * with the default binding component. The concrete subclass passes the located views in through
 * the protected constructor, and its setMViewModel decides how a new view model leads to a rebind.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ksjsb.R;
import com.garrilix.ksjsb.viewmodel.ToolSettingViewModel;
import com.hjq.bar.TitleBar;

public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar TitleBar;
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    public final TextView tvTitleClearCache;
    @NonNull
    public final TextView tvTitleDestroyAccount;
    @NonNull
    public final TextView tvTitleRecallAuth;
    @NonNull
    public final TextView tvVersion;
    /**
     * Written by the subclass's setMViewModel, which also marks the binding dirty. getMViewModel
     * returns it as it is, so it stays null until a view model is set.
     */
    @Bindable
    protected ToolSettingViewModel mMViewModel;
    /**
     * _localFieldCount is how many observable fields the binding can watch. The views arrive
     * already cast from the subclass's bindings array.
     */
    protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar TitleBar, FrameLayout flTranslucent, TextView tvCacheSize,
            TextView tvTitleClearCache, TextView tvTitleDestroyAccount, TextView tvTitleRecallAuth,
            TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TitleBar = TitleBar;
        this.flTranslucent = flTranslucent;
        this.tvCacheSize = tvCacheSize;
        this.tvTitleClearCache = tvTitleClearCache;
        this.tvTitleDestroyAccount = tvTitleDestroyAccount;
        this.tvTitleRecallAuth = tvTitleRecallAuth;
        this.tvVersion = tvVersion;
    }

    public abstract void setMViewModel(@Nullable ToolSettingViewModel mViewModel);

    @Nullable
    public ToolSettingViewModel getMViewModel() {
        return mMViewModel;
    }

    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned root is not yet inside root, and the caller must
        // add it.
        return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
