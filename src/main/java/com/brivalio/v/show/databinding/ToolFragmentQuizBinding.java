/*
 * Exposes the five views of the tool_fragment_quiz layout as final fields and has no bindable
 * variables, so callers use it only to reach the CaigePauseView, the two reward views, the
 * animation FrameLayout and the layoutTopRedpaperYuanbao view. inflate inflates the layout with
 * the default binding component and returns the bound instance.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.CaigePauseView;
import com.brivalio.v.show.ui.view.RewardFbView;
import com.brivalio.v.show.ui.view.RewardSmallRedPaperView;

public abstract class ToolFragmentQuizBinding extends ViewDataBinding {
    @NonNull
    public final CaigePauseView caigePauseView;
    @NonNull
    public final FrameLayout flAnim;
    @NonNull
    public final View layoutTopRedpaperYuanbao;
    @NonNull
    public final RewardFbView rewardFb;
    @NonNull
    public final RewardSmallRedPaperView rewardSmallRedpaper;
    protected ToolFragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CaigePauseView caigePauseView, FrameLayout flAnim, View layoutTopRedpaperYuanbao,
            RewardFbView rewardFb, RewardSmallRedPaperView rewardSmallRedpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caigePauseView = caigePauseView;
        this.flAnim = flAnim;
        this.layoutTopRedpaperYuanbao = layoutTopRedpaperYuanbao;
        this.rewardFb = rewardFb;
        this.rewardSmallRedpaper = rewardSmallRedpaper;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolFragmentQuizBinding>inflateInternal(inflater, R.layout.tool_fragment_quiz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
