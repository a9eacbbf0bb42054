/*
 * Implements the users fragment binding. The constructor maps nine view slots, hands them to the
 * base class, and watches the included default page as local field 0. Each setter records its own
 * dirty bit (0x2 avatarUrl, 0x4 pageConfig, 0x8 loadResult) and requests a rebind, while
 * invalidateAll sets 0x10 for a full pass. executeBindings takes and clears the bits under the
 * lock, then applies only the updates whose mask matches. The page handler and load state go to
 * the included page and the avatar reloads the head image, and then the included page runs its own
 * bindings.
 */
package com.garrilix.ksjsb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.LoadState;
import com.garrilix.common.network.PageHandler;
import com.garrilix.ksjsb.BR;

import unnamed.ImageAdapters;
import unnamed.UserHelper;

public class FragmentToolUsersBindingImpl extends FragmentToolUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the scroll view (root), 1 the root layout hosting the default page at
        // slot 5, 2 to 4 the top image, head image and ID text, and 6 to 8 the name text, divider
        // and list found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {5},
            new int[] {R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.tv_name, 6);
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.v_line_one, 7);
        sViewsWithIds.put(com.garrilix.ksjsb.R.id.rv_list, 8);
    }

    public FragmentToolUsersBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolUsersBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included default page, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (LayoutDefaultPageBinding) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (ShapeRecyclerView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[7]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.defaultPage);
        this.topHeadImage.setTag(null);
        this.headImage.setTag(null);
        this.scrollView.setTag(null);
        this.idText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this bit alone
                // refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (BR.pageHandler == variableId) {
            // The pageHandler variable is kept as pageConfig.
            setPageConfig((PageHandler) variable);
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
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setLoadResult(@Nullable LoadState LoadResult) {
        this.loadResult = LoadResult;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadResult);
        super.requestRebind();
    }
    @Override
    public void setPageConfig(@Nullable PageHandler PageConfig) {
        this.pageConfig = PageConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // pageConfig is the variable stored under BR.pageHandler, so the notification uses
        // that ID.
        notifyPropertyChanged(BR.pageHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included default page; other field IDs are not observed.
                return onChangeDefaultPage((LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only a whole-binding change (BR._all) is handled. Any other field ID returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 marks the included page as changed; returning true reports that the
                // change was handled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        String avatarUrl = this.avatarUrl;
        PageHandler pageConfig = this.pageConfig;
        LoadState loadResult = this.loadResult;

        // Each mask combines one variable bit with 0x10. Example: after only setLoadResult, dirty
        // is 0x8, so 0x18 matches and the load state is forwarded, while 0x14, 0x10 and 0x12 do
        // not.
        if ((dirtyFlags & 0x14L) != 0) {

                this.defaultPage.setPageHandler(pageConfig);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.defaultPage.setLoadResult(loadResult);
        }
        // The top image and the ID text depend on no variable, so they are written only on a full
        // invalidation; a later change of the user ID is shown only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                ImageAdapters.loadImage(this.topHeadImage, null, AppCompatResources.getDrawable(this.topHeadImage.getContext(), com.garrilix.ksjsb.R.drawable.ic_default_head_top));
                TextViewBindingAdapter.setText(this.idText, "ID:" + UserHelper.getInstance().getUserId());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Passes the default head drawable along with avatarUrl, which may be null.
            ImageAdapters.loadImage(this.headImage, avatarUrl, AppCompatResources.getDrawable(this.headImage.getContext(), com.garrilix.ksjsb.R.drawable.ic_default_head));
        }
        // Runs the included page's pending bindings after its variables were set above.
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
