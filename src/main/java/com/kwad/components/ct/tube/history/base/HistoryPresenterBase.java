package com.kwad.components.ct.tube.history.base;

import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.Presenter;

/**
 * Base of the history page presenters; historyContext is the page's context from bind.
 */
public class HistoryPresenterBase extends Presenter {
    public HistoryContext historyContext;

    @Override
    protected void onBind() {
        super.onBind();
        historyContext = getCallerContext();
    }

    public static class HistoryContext {
        public SceneImpl mSceneImpl;
    }
}
