/*
 * On bind, stores the first bind argument as the episode's TubeEpisodeChooseContext before any
 * child presenters bind; an argument of another type makes that assignment throw.
 */
package com.kwad.components.ct.tube.panel.choose.item.base;

import com.kwad.sdk.mvp.Presenter;

public class TubeEpisodeChoosePresenterBase extends Presenter {
    protected TubeEpisodeChooseContext context;

    @Override
    protected void onBind() {
        super.onBind();
        context = getCallerContext();
    }
}
