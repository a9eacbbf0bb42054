/*
 * Keeps tvCacheSize and tvVersion in step with the view model's cacheSize and versionName
 * LiveData. A bit mask records what changed: 0x1 cacheSize, 0x2 versionName, 0x4 the view model
 * and 0x8 everything. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask, moves the LiveData observers and writes the
 * current values.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.ksjsb.BR;
import com.garrilix.ksjsb.R;
import com.garrilix.ksjsb.viewmodel.ToolSettingViewModel;
import com.hjq.bar.TitleBar;

public class ToolFragmentSettingBindingImpl extends ToolFragmentSettingBinding {

    /**
     * Holds the slots for views found by id. Slots 0, 1 and 2 (root, tvCacheSize, tvVersion) are
     * found through their tags instead, and the constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.TitleBar, 4);
        sViewsWithIds.put(R.id.tvTitleClearCache, 5);
        sViewsWithIds.put(R.id.tvTitleDestroyAccount, 6);
        sViewsWithIds.put(R.id.tvTitleRecallAuth, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ToolFragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ToolFragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are the view model's cacheSize and versionName LiveData.
        super(bindingComponent, root, 2
            , (TitleBar) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCacheSize.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass sets both texts, to null if no view model
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks in executeBindings, 0xd and 0xe, contain
                // it, so both text views are rewritten.
                mDirtyFlags = 0x8L;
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
        if (BR.mViewModel == variableId) {
            setMViewModel((ToolSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable ToolSettingViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // 0x4 makes the next executeBindings fetch both LiveData from the new model and move
            // the observers to them. The rebind is only requested here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for cacheSize, 1 for
     * versionName. Any other slot returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelLiveData(fieldId, 0x1L);
            case 1 :
                return onChangeMViewModelLiveData(fieldId, 0x2L);
        }
        return false;
    }
    private boolean onChangeMViewModelLiveData(int fieldId, long flag) {
        // LiveData changes arrive with fieldId BR._all. Only then is the bit set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock keeps a change flagged during this pass
            // for the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolSettingViewModel mViewModel = this.mMViewModel;
        MutableLiveData<String> mViewModelCacheSize = null;
        String mViewModelCacheSizeGetValue = null;
        MutableLiveData<String> mViewModelVersionName = null;
        String mViewModelVersionNameGetValue = null;

        // 0xd is cacheSize (0x1), mViewModel (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (mViewModel != null) {
                    mViewModelCacheSize = mViewModel.getCacheSize();
                }
                // Runs even with a null model, so slot 0 drops its observer on the old LiveData.
                // With a new LiveData, the observer moves there.
                updateLiveDataRegistration(0, mViewModelCacheSize);
                if (mViewModelCacheSize != null) {
                    mViewModelCacheSizeGetValue = mViewModelCacheSize.getValue();
                }
        }
        // 0xe is versionName (0x2), mViewModel (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (mViewModel != null) {
                    mViewModelVersionName = mViewModel.getVersionName();
                }
                updateLiveDataRegistration(1, mViewModelVersionName);
                if (mViewModelVersionName != null) {
                    mViewModelVersionNameGetValue = mViewModelVersionName.getValue();
                }
        }
        // Example: a cacheSize change alone gives dirtyFlags 0x1. 0x1 & 0xd is nonzero but 0x1 &
        // 0xe is zero, so only tvCacheSize is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvCacheSize, mViewModelCacheSizeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, mViewModelVersionNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
