/*
 * Keeps one dirty bit per input and redraws only the views whose inputs changed. Bits 0 to 8
 * follow the view model's nine LiveData fields, bit 9 (0x200) the click handler, bit 10 (0x400)
 * the view model and bit 11 (0x800) a full invalidation. Setters and LiveData changes set bits and
 * request a rebind. executeBindings then takes and clears the bits, reads the view model and
 * updates the views. Button taps come back through _internalCallbackOnClick with source id 1, 2 or
 * 3.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public class FragmentRedPaperDialogBindingImpl extends FragmentRedPaperDialogBinding implements androidx.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_red_paper, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentRedPaperDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root LinearLayout, 1 to 9 are the text views and buttons, and 10
        // is the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRedPaperDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields, one per LiveData.
        super(bindingComponent, root, 9
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.btnAlipay.setTag(null);
        this.btnWechat.setTag(null);
        this.btnWithdraw.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        this.tvRate.setTag(null);
        this.tvRule.setTag(null);
        this.tvTitle.setTag(null);
        this.tvToday.setTag(null);
        this.tvYbRule.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new androidx.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new androidx.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new androidx.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the initial all-ones flags with the full-invalidation bit. Every mask in
        // executeBindings includes that bit, so the first pass sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // Returns true only for the click and vm ids, which tells a caller that sets variables by
        // id whether this layout takes one.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((RedPaperDialogFragment.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((RedPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable RedPaperDialogFragment.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // Bit 9 is in no mask of executeBindings, so a new handler redraws nothing; it is read
            // at tap time instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable RedPaperViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 10 is in every mask, so a new view model re-registers all nine LiveData fields
            // and refreshes every view they feed.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 8 are the view model's LiveData, in the order of the dirty bits.
        if (localFieldId >= 0 && localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                // For example, todayText (field 5) changing sets 0x20.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change during this pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedPaperViewModel vm = this.vm;
        String[] texts = new String[7];
        boolean vmAuthPending = false;
        boolean vmWithDrawEnabled = false;

        // 0xdff is every bit except the click bit. With a null vm, each slot is unregistered,
        // every text stays null and both flags stay false.
        if ((dirtyFlags & 0xdffL) != 0) {
            // fields 0 to 6: pageTitle, goldToYuan, rateText, ruleUrl, ybRuleUrl, todayText, buttonText
            MutableLiveData<?>[] vmTexts = vm == null ? new MutableLiveData<?>[7] : new MutableLiveData<?>[] {
                vm.getPageTitle(), vm.getGoldToYuan(), vm.getRateText(), vm.getRuleUrl(),
                vm.getYbRuleUrl(), vm.getTodayText(), vm.getButtonText() };
            for (int i = 0; i < 7; i++) {
                // Re-registering on each pass moves a slot's observer from an old view model's
                // LiveData to the current one.
                updateLiveDataRegistration(i, vmTexts[i]);
                if (vmTexts[i] != null) texts[i] = (String) vmTexts[i].getValue();
            }
            MutableLiveData<Boolean> vmAuthPendingLive = vm == null ? null : vm.getAuthPending();
            updateLiveDataRegistration(7, vmAuthPendingLive);
            // read vm.authPending == true
            if (vmAuthPendingLive != null) vmAuthPending = Boolean.TRUE.equals(vmAuthPendingLive.getValue());
            MutableLiveData<Boolean> vmWithDrawEnabledLive = vm == null ? null : vm.getWithDrawEnabled();
            updateLiveDataRegistration(8, vmWithDrawEnabledLive);
            if (vmWithDrawEnabledLive != null) vmWithDrawEnabled = Boolean.TRUE.equals(vmWithDrawEnabledLive.getValue());
        }
        TextView[] textViews = {tvTitle, tvBalance, tvRate, tvRule, tvYbRule, tvToday, btnWithdraw};
        for (int i = 0; i < 7; i++) {
            // A view is set when its own field changed, or on a view model or full change; for
            // example, dirty 0x20 updates only tvToday, at index 5.
            if ((dirtyFlags & ((1L << i) | 0xc00L)) != 0) {
                TextViewBindingAdapter.setText(textViews[i], texts[i]);
            }
        }
        // 0xc80 adds the authPending bit 7 to the view model and full bits. A null value counts as
        // false and selects Alipay.
        if ((dirtyFlags & 0xc80L) != 0) {
            // the selected channel: WeChat when authPending, else Alipay
            this.btnWechat.setSelected(vmAuthPending);
            this.btnAlipay.setSelected(!vmAuthPending);
        }
        // 0xd00 adds the withDrawEnabled bit 8 to the view model and full bits.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.btnWechat.setEnabled(vmWithDrawEnabled);
        }
        // Listeners are attached only on a full invalidation, since they never change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnWechat.setOnClickListener(mCallback1);
            this.btnAlipay.setOnClickListener(mCallback2);
            this.btnWithdraw.setOnClickListener(mCallback3);
        }
    }
    // Lambda Impl
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        RedPaperDialogFragment.ClickHandler click = this.click;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.markAuthPending();
                break;
            }
            case 2: {
                click.clearAuthPending();
                break;
            }
            case 3: {
                click.onWithdrawClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
