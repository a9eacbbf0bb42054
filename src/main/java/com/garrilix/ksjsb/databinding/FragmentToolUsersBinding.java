/*
 * Declares the typed binding for the fragment_tool_users layout. It exposes the scroll view, root
 * layout, header images, ID and name texts, list and the included default page binding as final
 * fields. The three bindable variables avatarUrl, loadResult and pageConfig have abstract setters;
 * the concrete subclass implements them to mark the value dirty and schedule a rebind, and the
 * getters just return the stored values. Instances come from the static inflate and bind
 * factories, which resolve through ViewDataBinding with the fragment_tool_users layout ID.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;
import com.garrilix.ksjsb.R;

public abstract class FragmentToolUsersBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Included page binding; it receives pageConfig and loadResult from this binding when bindings
     * execute.
     */
    @NonNull
    public final LayoutDefaultPageBinding defaultPage;
    @NonNull
    public final AppCompatImageView topHeadImage;
    @NonNull
    public final ShapeableImageView headImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShapeRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView idText;
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * Drives the headImage picture only; the top image and the ID text do not depend on it.
     */
    @Bindable
    protected String avatarUrl;
    @Bindable
    protected LoadState loadResult;
    /**
     * Exposed to setVariable under the pageHandler ID rather than a pageConfig ID.
     */
    @Bindable
    protected PageHandler pageConfig;
    protected FragmentToolUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, LayoutDefaultPageBinding defaultPage,
            AppCompatImageView topHeadImage, ShapeableImageView headImage,
            NestedScrollView scrollView, ShapeRecyclerView recyclerView, AppCompatTextView idText,
            AppCompatTextView nameText, View vLineOne) {
        // The local field count tells the base class how many observable fields this binding
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.defaultPage = defaultPage;
        this.topHeadImage = topHeadImage;
        this.headImage = headImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.idText = idText;
        this.nameText = nameText;
    }

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public abstract void setLoadResult(@Nullable LoadState loadResult);

    @Nullable
    public LoadState getLoadResult() {
        return loadResult;
    }

    /**
     * The implementation forwards the value to the included default page on the next rebind.
     */
    public abstract void setPageConfig(@Nullable PageHandler pageConfig);

    @Nullable
    public PageHandler getPageConfig() {
        return pageConfig;
    }

    @NonNull
    public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_tool_users under the given parent and returns the binding for it.
        return ViewDataBinding.<FragmentToolUsersBinding>inflateInternal(inflater, R.layout.fragment_tool_users, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not attached.
        return ViewDataBinding.<FragmentToolUsersBinding>inflateInternal(inflater, R.layout.fragment_tool_users, null, false, component);
    }

    public static FragmentToolUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout without creating new views.
        return (FragmentToolUsersBinding)bind(component, view, R.layout.fragment_tool_users);
    }
}
