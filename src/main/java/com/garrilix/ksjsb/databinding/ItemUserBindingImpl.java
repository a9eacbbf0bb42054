/*
 * Binds an AboutListBean to a row: its text fills a TextView and its notice flag goes to
 * ViewAdapters.setVisible for a second view, while the divider is only located. Dirty bits follow
 * the same scheme as the music row: 0x1 marks a new item, 0x2 a full invalidate, and
 * executeBindings consumes both under the lock before writing the views.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.ksjsb.BR;
import com.garrilix.ksjsb.R;

import unnamed.ViewAdapters;

public class ItemUserBindingImpl extends ItemUserBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider has an id without an expression; slots 1 and 2 hold the bound views
        // found by their tags.
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;

    public ItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two bound views and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so invalidating rewrites
                // both views.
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
            setItem((ToolUserBean.AboutListBean) variable);
        }
        else {
            // Any id other than BR.item is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ToolUserBean.AboutListBean Item) {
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
        // Reading and clearing under one lock means bits set while binding runs survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolUserBean.AboutListBean item = this.item;
        String itemText = null;
        boolean itemNotice = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemText null and itemNotice false, and those defaults are
                // what the views receive.
                if (item != null) {
                    itemText = item.getText();
                    itemNotice = item.getNotice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemText);
            // the red dot shows while the item has a notice
            ViewAdapters.setVisible(this.mboundView2, itemNotice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
