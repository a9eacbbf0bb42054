/*
 * Completes the choice of a locked episode once the lock manager reports it loaded. It passes the
 * loaded templates and episode to the choose manager, then closes the owning presenter's panel.
 */
package com.kwad.components.ct.tube.panel.choose.episode;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.panel.manager.TubeEpisodeChooseManager;
import com.kwad.components.ct.tube.slide.lock.TubeSlideLockManager;

import java.util.List;

final class EpisodeUnlockListener implements TubeSlideLockManager.TubeSlideUnlockListener {
    final TubeEpisodeChoosePresenter presenter;

    EpisodeUnlockListener(TubeEpisodeChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEpisodesLoaded(final List<CtAdTemplate> list, final TubeEpisode tubeEpisode) {
        // Uses the list delivered with the unlock result rather than the page list's templates.
        TubeEpisodeChooseManager.getInstance().notifyEpisodeChosen(list, tubeEpisode);
        this.presenter.closePanel();
    }
}
