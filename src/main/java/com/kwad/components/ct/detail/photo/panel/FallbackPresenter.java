package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

/**
 * The author option for items whose author name is unknown.
 */
final class FallbackPresenter extends PanelPresenter {
    @Override
    protected View createView() {
        return createButton("作者主页");
    }
}
