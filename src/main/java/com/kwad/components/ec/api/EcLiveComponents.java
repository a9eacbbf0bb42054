package com.kwad.components.ec.api;

import com.kwad.sdk.mvp.Presenter;

/**
 * The live and e-commerce module, when it is plugged in.
 */
public interface EcLiveComponents {
    Presenter createPanelPresenter();
}
