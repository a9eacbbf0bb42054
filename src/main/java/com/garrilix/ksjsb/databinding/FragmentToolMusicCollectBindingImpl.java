/*
 * Implements the music-collect fragment binding. The constructor maps the inflated views into an
 * array, hands three of them to the base class and wraps the included loading page as a child
 * binding. Setting loadResult raises a dirty bit and schedules a rebind. executeBindings then
 * takes and clears the dirty bits under the lock, shows the loading page only when the status is
 * LOADING, and finally runs the child's pending bindings. Dirty bit 0x4 tracks loadResult and 0x8
 * forces a full pass.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutLoadingPageBinding;
import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;
import com.garrilix.common.network.Status;
import com.garrilix.ksjsb.BR;
import com.garrilix.ksjsb.viewmodel.ToolMusicCollectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewAdapters;

public class FragmentToolMusicCollectBindingImpl extends FragmentToolMusicCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 the included loading page, and 2 to 4 the title
        // bar, refresh layout and list found by ID below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_page"},
            new int[] {1},
            new int[] {R.layout.layout_loading_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.tb_title, 2);
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.rcl_data, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LayoutLoadingPageBinding mboundView1;

    public FragmentToolMusicCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentToolMusicCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (TitleBar) bindings[2]
            );
        this.mboundView1 = (LayoutLoadingPageBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the loading page visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the field's all-ones starting value; 0x8
                // alone is enough because the only mask tested in executeBindings, 0xc, includes
                // it.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolMusicCollectViewModel) variable);
        }
        else if (BR.pageHandler == variableId) {
            // The pageHandler variable is stored as clickHandler.
            setClickHandler((PageHandler) variable);
        }
        else if (BR.loadResult == variableId) {
            setLoadResult((LoadState) variable);
        }
        else {
            // Unknown IDs return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolMusicCollectViewModel ViewModel) {
    }
    @Override
    public void setLoadResult(@Nullable LoadState LoadResult) {
        this.loadResult = LoadResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadResult);
        super.requestRebind();
    }
    /**
     * Stores the handler only; no dirty bit is raised, and executeBindings does not read it.
     */
    public void setClickHandler(@Nullable PageHandler ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            // Clearing inside the lock means a setter that runs during this pass raises its bit
            // again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        LoadState loadResult = this.loadResult;
        boolean loadResultStatusLOADING = false;

        if ((dirtyFlags & 0xcL) != 0) {

                // A null loadResult leaves the flag false, so the loading page is hidden. Example:
                // with status LOADING, setLoadResult gives dirty 0x4, 0x4 & 0xc is nonzero, and
                // the page becomes visible.
                if (loadResult != null) {
                    // read loadResult.getStatus()
                    Status loadResultStatus = loadResult.getStatus();


                    // read loadResult.getStatus() == Status.LOADING
                    loadResultStatusLOADING = (loadResultStatus) == (Status.LOADING);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the loading page is shown only while loading
            ViewAdapters.setVisible(this.mboundView1.getRoot(), loadResultStatusLOADING);
        }
        // Runs the included page's own pending bindings after this binding's view updates.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
