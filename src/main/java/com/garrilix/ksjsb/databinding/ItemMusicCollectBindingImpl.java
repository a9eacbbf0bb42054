/*
 * Binds a MusicCollectData.St item to a list row: the title and singer of its VedioData fill the
 * two text views, while the check box and cover image are only located, not bound. mDirtyFlags
 * records what needs rebinding, 0x1 for a new item and 0x2 for a full invalidate. setItem and
 * invalidateAll set bits and ask for a rebind, and executeBindings reads and clears them under the
 * lock, then writes the views.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.bean.MusicCollectData;
import com.garrilix.ksjsb.BR;
import com.garrilix.ksjsb.R;

public class ItemMusicCollectBindingImpl extends ItemMusicCollectBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression take slots 3 and 4 of the bindings array; slots
        // 1 and 2 hold the two bound text views.
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMusicCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root and four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemMusicCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that marked these views for mapBindings are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since executeBindings tests the mask 0x3 and so a full
                // invalidate rewrites the texts just as a new item does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MusicCollectData.St) variable);
        }
        else {
            // Any id other than BR.item is refused with false, telling the caller the variable is
            // not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MusicCollectData.St Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps a pending invalidate bit while adding the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so bits set while binding runs remain
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicCollectData.St item = this.item;
        MusicCollectData.St.VedioData itemVedioData = null;
        String itemVedioDataTitle = null;
        String itemVedioDataSinger = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or VedioData leaves both strings null, so both views show no text.
                if (item != null) {
                    itemVedioData = item.getVedioData();
                }
                if (itemVedioData != null) {
                    itemVedioDataTitle = itemVedioData.getTitle();
                    itemVedioDataSinger = itemVedioData.getSinger();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemVedioDataTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemVedioDataSinger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
