package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDpdramaVideo2BindingImpl extends FragmentDpdramaVideo2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"add_money_anim"},
            new int[] {1},
            new int[] {R.layout.add_money_anim});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goldText, 2);
        sViewsWithIds.put(R.id.ybIcon, 3);
        sViewsWithIds.put(R.id.ybText, 4);
        sViewsWithIds.put(R.id.signInIcon, 5);
        sViewsWithIds.put(R.id.signTotalText, 6);
        sViewsWithIds.put(R.id.signInButton, 7);
        sViewsWithIds.put(R.id.targetView, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public FragmentDpdramaVideo2BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDpdramaVideo2BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (AddMoneyAnimBinding) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        setContainedBinding(this.addMoneyAnim);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        addMoneyAnim.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addMoneyAnim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((DPDramaVideoFragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DPDramaVideoFragment2 Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addMoneyAnim.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddMoneyAnim((AddMoneyAnimBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddMoneyAnim(AddMoneyAnimBinding AddMoneyAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(addMoneyAnim);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
