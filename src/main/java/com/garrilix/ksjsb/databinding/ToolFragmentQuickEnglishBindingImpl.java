/*
 * Finds five views by id and passes them to the base class in its parameter order; no variables
 * exist, so a binding pass only clears the dirty flag. invalidateAll in the constructor sets that
 * flag to 0x1, which keeps hasPendingBindings true until executeBindings runs.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.ksjsb.R;

public class ToolFragmentQuickEnglishBindingImpl extends ToolFragmentQuickEnglishBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.englishText, 1);
        sViewsWithIds.put(R.id.lookAnalysis, 2);
        sViewsWithIds.put(R.id.layoutAnalysis, 3);
        sViewsWithIds.put(R.id.analysisText, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    public ToolFragmentQuickEnglishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ToolFragmentQuickEnglishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the base order: 4, 5, 1, 3, 2 give analysisText, btnNext,
        // englishText, layoutAnalysis and lookAnalysis; swapping two would put a view in the wrong
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no view here has an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
