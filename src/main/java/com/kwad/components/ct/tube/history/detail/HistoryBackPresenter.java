/*
 * Wires the back button on the history detail screen: onCreate looks up the image view and onBind
 * attaches a BackClickListener to it.
 */
package com.kwad.components.ct.tube.history.detail;

import android.widget.ImageView;

import com.kwad.components.ct.tube.history.base.HistoryPresenterBase;
import com.kwad.sdk.R;

public final class HistoryBackPresenter extends HistoryPresenterBase {
    private ImageView backButton;

    @Override
    public final void onBind() {
        super.onBind();
        // Relies on onCreate having already set backButton, and each bind installs a fresh
        // listener that replaces the earlier one.
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.backButton = (ImageView) findViewById(R.id.ksad_history_detail_back);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
