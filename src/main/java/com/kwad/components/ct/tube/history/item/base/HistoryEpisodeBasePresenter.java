/*
 * On bind, stores the first bind argument as the item's context before any child presenters bind;
 * an argument of another type makes that assignment throw.
 */
package com.kwad.components.ct.tube.history.item.base;

import com.kwad.sdk.mvp.Presenter;

public class HistoryEpisodeBasePresenter extends Presenter {
    protected HistoryEpisodeContext context;

    @Override
    protected void onBind() {
        super.onBind();
        context = getCallerContext();
    }
}
