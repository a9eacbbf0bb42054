package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.ui.fragment.GoldCoinFragment;
import com.brivalio.v.show.viewmodel.RedPaperViewModel;

public abstract class FragmentGoldCoinBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAlipay;
    @NonNull
    public final TextView btnWechat;
    @NonNull
    public final TextView btnWithdraw;
    @NonNull
    public final RecyclerView rvRedPaper;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvYbNum;
    @NonNull
    public final TextView tvYbYuan;
    @Bindable
    protected GoldCoinFragment.ClickProxy click;
    @Bindable
    protected RedPaperViewModel vm;
    protected FragmentGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnAlipay, TextView btnWechat, TextView btnWithdraw, RecyclerView rvRedPaper,
            TextView tvRule, TextView tvYbNum, TextView tvYbYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlipay = btnAlipay;
        this.btnWechat = btnWechat;
        this.btnWithdraw = btnWithdraw;
        this.rvRedPaper = rvRedPaper;
        this.tvRule = tvRule;
        this.tvYbNum = tvYbNum;
        this.tvYbYuan = tvYbYuan;
    }

    public abstract void setClick(@Nullable GoldCoinFragment.ClickProxy click);

    @Nullable
    public GoldCoinFragment.ClickProxy getClick() {
        return click;
    }

    public abstract void setVm(@Nullable RedPaperViewModel vm);

    @Nullable
    public RedPaperViewModel getVm() {
        return vm;
    }
}
