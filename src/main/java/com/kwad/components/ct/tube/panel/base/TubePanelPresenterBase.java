package com.kwad.components.ct.tube.panel.base;

import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.Presenter;

/**
 * Base of the tube panel presenters; panelContext is the panel's context from bind.
 */
public class TubePanelPresenterBase extends Presenter {
    public PanelContext panelContext;

    @Override
    protected void onBind() {
        super.onBind();
        panelContext = getCallerContext();
    }

    public static class PanelContext {
        public KsFragment fragment;
        public SceneImpl mSceneImpl;
    }
}
