// Stands in for XPopup's popup base: show() lays the popup over the activity's content, dismiss() takes it away.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {}

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (!isShow()) {
            ((Activity) getContext()).<ViewGroup>findViewById(android.R.id.content).addView(this);
        }
        return this;
    }

    /**
     * Removal here is immediate, with no dismiss animation and no onDismiss callback, both of
     * which XPopup's dismiss runs.
     */
    public void dismiss() {
        if (isShow()) ((ViewGroup) getParent()).removeView(this);
    }
}
