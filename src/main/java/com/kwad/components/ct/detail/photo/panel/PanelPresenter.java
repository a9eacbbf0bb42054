package com.kwad.components.ct.detail.photo.panel;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ct.detail.photo.event.SelectEvent;
import com.kwad.components.ct.detail.photo.newui.widget.PanelTextButton;
import com.kwad.sdk.mvp.Presenter;

/**
 * One option of the bottom panel. Its view is added to the panel's buttons layout on create, and
 * a tap on it sends the option itself to the bound state's SelectListener.
 */
public abstract class PanelPresenter extends Presenter implements View.OnClickListener, SelectEvent {
    PanelState state;

    protected abstract View createView();

    PanelTextButton createButton(CharSequence text) {
        PanelTextButton button = new PanelTextButton(getContext());
        button.setButtonText(text);
        return button;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View view = createView();
        view.setOnClickListener(this);
        ((ViewGroup) getRootView()).addView(view);
    }

    @Override
    protected void onBind() {
        super.onBind();
        state = getCallerContext();
    }

    @Override
    public void onClick(View view) {
        if (state != null) {
            state.selectListener.onSelect(this);
        }
    }
}
