package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddMoneyAnimBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addAnimContentLay;
    @NonNull
    public final FrameLayout addAnimLay;
    @NonNull
    public final LinearLayout animRedLay;
    @NonNull
    public final LinearLayout animYbLay;
    @NonNull
    public final ImageView moneyIcon;
    @NonNull
    public final TextView redAddText;
    @NonNull
    public final TextView ybAddText;
    protected AddMoneyAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addAnimContentLay, FrameLayout addAnimLay, LinearLayout animRedLay,
            LinearLayout animYbLay, ImageView moneyIcon, TextView redAddText, TextView ybAddText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAnimContentLay = addAnimContentLay;
        this.addAnimLay = addAnimLay;
        this.animRedLay = animRedLay;
        this.animYbLay = animYbLay;
        this.moneyIcon = moneyIcon;
        this.redAddText = redAddText;
        this.ybAddText = ybAddText;
    }
}
