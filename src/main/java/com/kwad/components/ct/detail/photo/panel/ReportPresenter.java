/*
 * Builds its panel entry as one button, through the base class's createButton.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

/**
 * The not-interested option.
 */
final class ReportPresenter extends PanelPresenter {
    @Override
    protected View createView() {
        return createButton("不感兴趣");
    }
}
