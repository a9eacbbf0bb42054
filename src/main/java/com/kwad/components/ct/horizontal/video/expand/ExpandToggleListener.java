/*
 * Expands or collapses a description on click, using the wrapped listener's presenter for the text
 * and arrow views and its ad template for the text and the reports.
 */
package com.kwad.components.ct.horizontal.video.expand;

import android.view.View;

import com.kwad.components.ct.report.CtSceneManager;
import com.kwad.components.ct.response.helper.AdTemplateUtil;

final class ExpandToggleListener implements View.OnClickListener {

    final ExpandClickListener listener;

    ExpandToggleListener(ExpandClickListener expandClickListener) {
        this.listener = expandClickListener;
    }

    // Toggles the description between one line and the full text, flipping the arrow accordingly.
    @Override
    public void onClick(View v) {
        // The rendered line count picks the branch, so text that fits on one line always takes the
        // expand path and reports an expand on each click.
        if (listener.presenter.descriptionView.getLineCount() > 1) {
            CtSceneManager.getInstance().reportCollapseClick(listener.adTemplate);
            listener.presenter.descriptionView.setMaxLines(1);
            listener.presenter.arrowView
                    .setRotation(180);
        } else {
            CtSceneManager.getInstance().reportExpandClick(listener.adTemplate);
            // Longer text still stops at 100 lines.
            listener.presenter.descriptionView.setMaxLines(100);
            listener.presenter.arrowView.setRotation(0);
        }
        listener.presenter.descriptionView.setText(AdTemplateUtil.getDescriptionText(listener.adTemplate));
    }

}
