/*
 * Abstract binding exposing a MagicIndicator and a ViewPager from the
 * tool_fragment_quick_caige_home layout; the static inflate builds it with the default
 * DataBindingComponent, and callers reach the two views through the final fields.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.ksjsb.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentQuickCaigeHomeBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The fields are final, so each binding keeps the two views it was constructed with for its
     * whole life.
     */
    protected ToolFragmentQuickCaigeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ToolFragmentQuickCaigeHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as for LayoutInflater: when true the inflated view is added to root.
        return ViewDataBinding.<ToolFragmentQuickCaigeHomeBinding>inflateInternal(inflater, R.layout.tool_fragment_quick_caige_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
