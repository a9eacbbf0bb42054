/*
 * A panel option with a fixed label and no icon; its text does not change on bind.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

/**
 * The ad-information option.
 */
final class AdInfoPresenter extends PanelPresenter {
    @Override
    protected View createView() {
        return createButton("广告信息");
    }
}
