/*
 * Declares the typed binding for one row of the item_music_collect layout. It exposes a check box,
 * a cover image and title and subtitle texts as final fields and holds one bindable
 * MusicCollectData.St item. The subclass implements setItem; callers create instances through the
 * static inflate and bind factories, which resolve through ViewDataBinding with the
 * item_music_collect layout ID.
 */
package com.garrilix.ksjsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.MusicCollectData;
import com.garrilix.ksjsb.R;

public abstract class ItemMusicCollectBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    /**
     * Holds the row's data; it is null until an item is set.
     */
    @Bindable
    protected MusicCollectData.St item;
    @NonNull
    public final TextView subtitleText;
    protected ItemMusicCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ImageView coverImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implemented by the concrete subclass, which decides how the item maps onto the four views.
     */
    public abstract void setItem(@Nullable MusicCollectData.St item);

    @Nullable
    public MusicCollectData.St getItem() {
        return item;
    }

    @NonNull
    public static ItemMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; whether the row is attached follows attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMusicCollectBinding>inflateInternal(inflater, R.layout.item_music_collect, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not attached to any
        // parent.
        return ViewDataBinding.<ItemMusicCollectBinding>inflateInternal(inflater, R.layout.item_music_collect, null, false, component);
    }

    public static ItemMusicCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMusicCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_music_collect without inflating new views.
        return (ItemMusicCollectBinding)bind(component, view, R.layout.item_music_collect);
    }
}
