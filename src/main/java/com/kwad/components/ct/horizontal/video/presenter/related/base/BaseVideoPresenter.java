package com.kwad.components.ct.horizontal.video.presenter.related.base;

import com.kwad.sdk.mvp.Presenter;

/**
 * Base of the related-video item presenters; elementContext is the item's context from bind.
 */
public class BaseVideoPresenter extends Presenter {
    protected Object elementContext;

    @Override
    protected void onBind() {
        super.onBind();
        elementContext = getCallerContext();
    }
}
