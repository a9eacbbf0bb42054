/*
 * Handles a tap on the panel's collapse arrow: it asks the panel manager to collapse the panel's
 * fragment, then reports the collapse click to the scene manager with the panel context's scene.
 */
package com.kwad.components.ct.tube.panel.collapse;

import android.view.View;

import com.kwad.components.ct.scene.CtSceneManager;
import com.kwad.components.ct.tube.panel.manager.TubePanelManager;

final class CollapseArrowClickListener implements View.OnClickListener {
    final TubePanelCollapsePresenter presenter;

    CollapseArrowClickListener(TubePanelCollapsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        TubePanelManager.getInstance().collapse(this.presenter.panelContext.fragment);
        CtSceneManager.getInstance().onPanelCollapseClick(this.presenter.panelContext.mSceneImpl);
    }
}
