/*
 * Exposes the ten bound views of the fragment_red_paper_dialog layout as final fields, and holds
 * its two bindable variables: a RedPaperDialogFragment.ClickHandler named click and a
 * RedPaperViewModel named vm. The setters are abstract. The implementing class stores each value,
 * marks it dirty and schedules a rebind, while the getters here only return the stored field.
 * Callers get an instance from inflate, then set click and vm before the pending bindings run.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public abstract class FragmentRedPaperDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAlipay;
    @NonNull
    public final TextView btnWechat;
    @NonNull
    public final TextView btnWithdraw;
    @NonNull
    public final RecyclerView rvRedPaper;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToday;
    @NonNull
    public final TextView tvYbRule;
    /**
     * Read at tap time by the button callbacks, so while this is null the three buttons do
     * nothing.
     */
    @Bindable
    protected RedPaperDialogFragment.ClickHandler click;
    /**
     * Feeds every text, the channel selection and the WeChat button's enabled state. While it is
     * null, no LiveData is observed and both flags read as false.
     */
    @Bindable
    protected RedPaperViewModel vm;
    protected FragmentRedPaperDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnAlipay, TextView btnWechat, TextView btnWithdraw, RecyclerView rvRedPaper,
            TextView tvBalance, TextView tvRate, TextView tvRule, TextView tvTitle, TextView tvToday,
            TextView tvYbRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlipay = btnAlipay;
        this.btnWechat = btnWechat;
        this.btnWithdraw = btnWithdraw;
        this.rvRedPaper = rvRedPaper;
        this.tvBalance = tvBalance;
        this.tvRate = tvRate;
        this.tvRule = tvRule;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.tvYbRule = tvYbRule;
    }

    public abstract void setClick(@Nullable RedPaperDialogFragment.ClickHandler click);

    @Nullable
    public RedPaperDialogFragment.ClickHandler getClick() {
        return click;
    }

    public abstract void setVm(@Nullable RedPaperViewModel vm);

    @Nullable
    public RedPaperViewModel getVm() {
        return vm;
    }

    /**
     * Inflates through ViewDataBinding with the default binding component. With attachToRoot
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
