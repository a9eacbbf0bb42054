/*
 * Makes each history entry open its tube's episode home when tapped. onCreate registers the
 * presenter as the root view's click listener, and onBind caches the tube info from the shared
 * context. onClick then launches the episode home for that tube and reports the item click to the
 * scene manager.
 */
package com.kwad.components.ct.tube.history.episode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.api.tube.TubeEpisodeHomeParam;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.scene.CtSceneManager;
import com.kwad.components.ct.tube.history.item.base.HistoryEpisodeBasePresenter;
import com.kwad.components.ct.tube.home.TubeEpisodeHomeLauncher;
import com.kwad.sdk.lib.paging.SourcePageList;

public final class HistoryEpisodePresenter extends HistoryEpisodeBasePresenter implements View.OnClickListener {
    private TubeInfo mTubeInfo;
    private RecyclerView recyclerView;
    private SourcePageList<?, TubeInfo> pageList;

    /**
     * Copies the entry scene and tube parameters from the context's tube param, so the episode
     * home keeps the same entry source as the history list, then launches it from the presenter's
     * activity.
     */
    private void openEpisodeHome(final TubeInfo tubeInfo) {
        final TubeEpisodeHomeParam param = TubeEpisodeHomeParam.obtain();
        param.mEntryScene = this.context.tubeParam.mEntryScene;
        param.mKSTubeParam = this.context.tubeParam.mKSTubeParam;
        param.mTubeInfo = tubeInfo;
        TubeEpisodeHomeLauncher.launch(getActivity(), param);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // A click uses the tube info cached by the most recent bind, not the value the context
        // holds at click time.
        this.mTubeInfo = this.context.tubeInfo;
        this.recyclerView = this.context.recyclerView;
        this.pageList = this.context.pageList;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        getRootView().setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
    @Override
    public final void onClick(final View view) {
        openEpisodeHome(this.mTubeInfo);
        CtSceneManager.getInstance().onHistoryItemClick(this.context.mSceneImpl, this.mTubeInfo);
    }
}
