/*
 * Fills the quiz layout's view fields by id and has nothing to bind: no variables, no observed
 * fields and no view updates. The constructor maps six slots, with slot 0 the root and slots 1 to
 * 5 the views listed by id. It then marks one dirty bit so that a rebind is pending, and
 * executeBindings only clears that bit.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.CaigePauseView;
import com.brivalio.v.show.ui.view.RewardFbView;
import com.brivalio.v.show.ui.view.RewardSmallRedPaperView;

public class ToolFragmentQuizBindingImpl extends ToolFragmentQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopRedpaperYuanbao, 1);
        sViewsWithIds.put(R.id.caigePauseView, 2);
        sViewsWithIds.put(R.id.rewardFb, 3);
        sViewsWithIds.put(R.id.rewardSmallRedpaper, 4);
        sViewsWithIds.put(R.id.flAnim, 5);
    }

    public ToolFragmentQuizBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolFragmentQuizBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (CaigePauseView) bindings[2]
            , (FrameLayout) bindings[5]
            , (View) bindings[1]
            , (RewardFbView) bindings[3]
            , (RewardSmallRedPaperView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only work is clearing the flag; hasPendingBindings
                // stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
