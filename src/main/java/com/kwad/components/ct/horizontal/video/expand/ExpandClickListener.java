/*
 * The constructor builds a single ExpandToggleListener over this object and sets it on both the
 * arrow and the description, so either view triggers the same handler. That handler reaches the
 * views and the item through the presenter and adTemplate fields.
 */
package com.kwad.components.ct.horizontal.video.expand;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ct.response.model.CtAdTemplate;

/**
 * Makes the arrow and the description of one item toggle the description's length.
 */
final class ExpandClickListener {
    final Views presenter;
    final CtAdTemplate adTemplate;

    ExpandClickListener(Views presenter, CtAdTemplate adTemplate) {
        this.presenter = presenter;
        this.adTemplate = adTemplate;
        View.OnClickListener toggle = new ExpandToggleListener(this);
        presenter.arrowView.setOnClickListener(toggle);
        presenter.descriptionView.setOnClickListener(toggle);
    }

    /**
     * Both views must be non-null, since the constructor sets click listeners on them without a
     * check.
     */
    static final class Views {
        final TextView descriptionView;
        final View arrowView;

        Views(TextView descriptionView, View arrowView) {
            this.descriptionView = descriptionView;
            this.arrowView = arrowView;
        }
    }
}
