/*
 * An author option whose label is replaced on each bind with the author name from the bound
 * config's ad template.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import com.kwad.components.ct.detail.photo.newui.widget.PanelTextButton;
import com.kwad.components.ct.response.helper.AdTemplateUtil;

/**
 * The author option, labelled with the bound item's author name.
 */
final class AuthorPresenter extends PanelPresenter {
    private PanelTextButton mButton;

    @Override
    protected View createView() {
        return mButton = createButton("");
    }

    @Override
    protected void onBind() {
        super.onBind();
        // super.onBind runs first because it sets state, which this line reads.
        mButton.setButtonText(AdTemplateUtil.getAuthorName(state.config.mAdTemplate));
    }
}
