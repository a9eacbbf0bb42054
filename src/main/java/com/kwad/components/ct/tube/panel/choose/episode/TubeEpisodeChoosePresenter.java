/*
 * Handles taps on an episode in the choose panel. onCreate makes the presenter its root view's
 * click listener, and onBind reads the choose parameters and resolves the item's episode from the
 * context's tube info. Tapping an unlocked episode notifies the choose manager with the page
 * list's templates and closes the panel. Tapping a locked one starts an unlock whose listener
 * later does the same two steps. onUnbind releases the lock manager.
 */
package com.kwad.components.ct.tube.panel.choose.episode;

import android.view.View;

import com.kwad.components.ct.response.helper.AdTemplateUtil;
import com.kwad.components.ct.response.helper.TubeEpisodeHelper;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.scene.CtSceneManager;
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseCallback;
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseParam;
import com.kwad.components.ct.tube.panel.choose.item.base.TubeEpisodeChoosePresenterBase;
import com.kwad.components.ct.tube.panel.manager.TubeEpisodeChooseManager;
import com.kwad.components.ct.tube.slide.lock.TubeSlideLockManager;

public final class TubeEpisodeChoosePresenter extends TubeEpisodeChoosePresenterBase implements View.OnClickListener {
    private TubeEpisode mTubeEpisode;
    private TubeEpisodeChooseParam episodeChooseParam;

    @Override
    public final void onClick(final View view) {
        // Depends on onBind having set mTubeEpisode before any click arrives.
        if (!this.mTubeEpisode.locked) {
            // The page list is cast to the choose callback to obtain its current templates.
            TubeEpisodeChooseManager.getInstance().notifyEpisodeChosen(
                    ((TubeEpisodeChooseCallback) this.context.pageList).getTemplates(),
                    this.mTubeEpisode);
            closePanel();
            return;
        }
        // A locked episode is chosen only once the unlock succeeds
        TubeSlideLockManager.getInstance().unlockEpisode(this.context.mSceneImpl,
                this.mTubeEpisode, this.episodeChooseParam.mKSTubeParam,
                this.episodeChooseParam.mNextTubeLockEpisodeNum,
                new EpisodeUnlockListener(this));
    }

    /**
     * Closing means reporting the choice to the scene manager, and both the direct path and the
     * unlock path end here.
     */
    final void closePanel() {
        CtSceneManager.getInstance().onEpisodeChosen();
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.episodeChooseParam = this.context.pageContext.chooseParam;
        this.mTubeEpisode = TubeEpisodeHelper.getTubeEpisode(
                AdTemplateUtil.getContentInfo(this.context.tubeInfo));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        getRootView().setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // The lock manager is released on every unbind, not only after an unlock.
        TubeSlideLockManager.getInstance().release();
    }
}
