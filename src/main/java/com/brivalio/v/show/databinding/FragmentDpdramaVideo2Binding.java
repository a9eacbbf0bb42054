package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDpdramaVideo2Binding extends ViewDataBinding {
    @NonNull
    public final AddMoneyAnimBinding addMoneyAnim;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView signInButton;
    @NonNull
    public final ImageView signInIcon;
    @NonNull
    public final TextView signTotalText;
    @NonNull
    public final View targetView;
    @NonNull
    public final ImageView ybIcon;
    @NonNull
    public final TextView ybText;
    @Bindable
    protected DPDramaVideoFragment2 mFragment;
    protected FragmentDpdramaVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AddMoneyAnimBinding addMoneyAnim, TextView goldText, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView signInButton, ImageView signInIcon,
            TextView signTotalText, View targetView, ImageView ybIcon, TextView ybText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoneyAnim = addMoneyAnim;
        this.goldText = goldText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.signInButton = signInButton;
        this.signInIcon = signInIcon;
        this.signTotalText = signTotalText;
        this.targetView = targetView;
        this.ybIcon = ybIcon;
        this.ybText = ybText;
    }

    public abstract void setFragment(@Nullable DPDramaVideoFragment2 fragment);

    @NonNull
    public static FragmentDpdramaVideo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDpdramaVideo2Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
