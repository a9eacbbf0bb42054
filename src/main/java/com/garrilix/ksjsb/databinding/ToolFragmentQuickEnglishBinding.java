/*
 * Abstract binding exposing five views of the tool_fragment_quick_english layout: three text
 * views, a container and a button, all reached through final fields after the static inflate
 * builds the binding with the default component.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ksjsb.R;

public abstract class ToolFragmentQuickEnglishBinding extends ViewDataBinding {
    @NonNull
    public final TextView analysisText;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final TextView englishText;
    @NonNull
    public final LinearLayout layoutAnalysis;
    @NonNull
    public final TextView lookAnalysis;
    /**
     * Views arrive in alphabetical order of field name, so subclasses must pass them in exactly
     * this order.
     */
    protected ToolFragmentQuickEnglishBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView analysisText, Button btnNext, TextView englishText, LinearLayout layoutAnalysis, TextView lookAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisText = analysisText;
        this.btnNext = btnNext;
        this.englishText = englishText;
        this.layoutAnalysis = layoutAnalysis;
        this.lookAnalysis = lookAnalysis;
    }

    @NonNull
    public static ToolFragmentQuickEnglishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as for LayoutInflater: when true the inflated view is added to root.
        return ViewDataBinding.<ToolFragmentQuickEnglishBinding>inflateInternal(inflater, R.layout.tool_fragment_quick_english, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
