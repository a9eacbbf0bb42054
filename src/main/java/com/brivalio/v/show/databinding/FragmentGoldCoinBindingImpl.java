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
import com.brivalio.v.show.ui.fragment.GoldCoinFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public class FragmentGoldCoinBindingImpl extends FragmentGoldCoinBinding implements androidx.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_red_paper, 7);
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

    public FragmentGoldCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGoldCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnAlipay.setTag(null);
        this.btnWechat.setTag(null);
        this.btnWithdraw.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRule.setTag(null);
        this.tvYbNum.setTag(null);
        this.tvYbYuan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new androidx.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new androidx.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new androidx.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((GoldCoinFragment.ClickProxy) variable);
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
    public void setClick(@Nullable GoldCoinFragment.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable RedPaperViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are the view model's LiveData, in the order of the dirty bits.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        String vmUserYbNumGetValue = null;
        String vmYbToYuanTextGetValue = null;
        String vmYbGuiZeUrlGetValue = null;
        boolean vmWithdrawEnabled = false;
        boolean vmThresholdReached = false;
        RedPaperViewModel vm = this.vm;

        if ((dirtyFlags & 0xdfL) != 0) {
            MutableLiveData<String> vmUserYbNum = vm == null ? null : vm.getUserYbNum();
            updateLiveDataRegistration(0, vmUserYbNum);
            if (vmUserYbNum != null) vmUserYbNumGetValue = vmUserYbNum.getValue();
            MutableLiveData<String> vmYbToYuanText = vm == null ? null : vm.getYbToYuanText();
            updateLiveDataRegistration(1, vmYbToYuanText);
            if (vmYbToYuanText != null) vmYbToYuanTextGetValue = vmYbToYuanText.getValue();
            MutableLiveData<String> vmYbGuiZeUrl = vm == null ? null : vm.getYbGuiZeUrl();
            updateLiveDataRegistration(2, vmYbGuiZeUrl);
            if (vmYbGuiZeUrl != null) vmYbGuiZeUrlGetValue = vmYbGuiZeUrl.getValue();
            MutableLiveData<Boolean> vmWithdrawEnabledLive = vm == null ? null : vm.getWithdrawEnabled();
            updateLiveDataRegistration(3, vmWithdrawEnabledLive);
            // read vm.withdrawEnabled == true
            if (vmWithdrawEnabledLive != null) vmWithdrawEnabled = Boolean.TRUE.equals(vmWithdrawEnabledLive.getValue());
            MutableLiveData<Boolean> vmThresholdReachedLive = vm == null ? null : vm.getThresholdReached();
            updateLiveDataRegistration(4, vmThresholdReachedLive);
            if (vmThresholdReachedLive != null) vmThresholdReached = Boolean.TRUE.equals(vmThresholdReachedLive.getValue());
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvYbNum, vmUserYbNumGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvYbYuan, vmYbToYuanTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvRule, vmYbGuiZeUrlGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // the selected channel: WeChat when withdrawEnabled, else Alipay
            this.btnWechat.setSelected(vmWithdrawEnabled);
            this.btnAlipay.setSelected(!vmWithdrawEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.btnWechat.setEnabled(vmThresholdReached);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnWechat.setOnClickListener(mCallback1);
            this.btnAlipay.setOnClickListener(mCallback2);
            this.btnWithdraw.setOnClickListener(mCallback3);
        }
    }
    // Lambda Impl
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        GoldCoinFragment.ClickProxy click = this.click;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.setWithdrawing();
                break;
            }
            case 2: {
                click.cancelWithdrawing();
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
