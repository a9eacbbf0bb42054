/*
 * Handles a tap on the history back control. It finishes the presenter's activity when there is
 * one, then reports the back click to the scene manager with the history context's scene.
 */
package com.kwad.components.ct.tube.history.detail;

import android.app.Activity;
import android.view.View;

import com.kwad.components.ct.scene.CtSceneManager;

final class BackClickListener implements View.OnClickListener {
    final HistoryBackPresenter presenter;

    BackClickListener(HistoryBackPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View v) {
        Activity activity = this.presenter.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // The scene manager is told of the click even when there was no activity to finish.
        CtSceneManager.getInstance().onHistoryBackClick(this.presenter.historyContext.mSceneImpl);
    }
}
