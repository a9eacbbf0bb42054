/*
 * Binds the failed-load page: a LinearLayout root, a TextView for the message and a retry Button.
 * Setters store a variable, set its dirty bit and request a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views those bits touch. Bit 0x1 is
 * loadResult, 0x2 is pageHandler and 0x4 is a full rebind. The click listener is attached only on
 * a full rebind and reads pageHandler at click time, so a new handler needs no view update.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;
import com.garrilix.common.network.Status;
import com.garrilix.ksjsb.BR;

import unnamed.ViewAdapters;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    // callbacks
    private final View.OnClickListener mCallback1 = v -> _internalCallbackOnClick(1, v);

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and its two child views into a three-slot array, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been found through it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for a full rebind; both branches in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        if (BR.pageHandler == variableId) {
            setPageHandler((PageHandler) variable);
        }
        else if (BR.loadResult == variableId) {
            setLoadResult((LoadState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageHandler(@Nullable PageHandler PageHandler) {
        this.pageHandler = PageHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageHandler);
        super.requestRebind();
    }
    @Override
    public void setLoadResult(@Nullable LoadState LoadResult) {
        this.loadResult = LoadResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        LoadState loadResult = this.loadResult;
        boolean loadResultStatusERROR = false;
        String loadResultMessage = null;

        // 0x5 is loadResult (0x1) OR full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (loadResult != null) {
                    // A null loadResult leaves the flag false and the message null, so the page is
                    // hidden with an empty message.
                    loadResultStatusERROR = (loadResult.getStatus()) == (Status.ERROR);
                    loadResultMessage = loadResult.getMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the page is shown only after a failed load
            ViewAdapters.setVisible(this.mboundView0, loadResultStatusERROR);
            TextViewBindingAdapter.setText(this.mboundView1, loadResultMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is not checked because the layout has only one callback; with no handler set, a tap
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PageHandler pageHandler = this.pageHandler;
        if (pageHandler != null) {
            pageHandler.retry();
        }
    }
}
