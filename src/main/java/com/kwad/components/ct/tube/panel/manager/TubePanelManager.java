/*
 * A singleton whose collapse hides, rather than removes, the panel's androidx fragment in its
 * parent manager. The panel therefore keeps its state and can be shown again.
 */
package com.kwad.components.ct.tube.panel.manager;

import com.kwad.sdk.api.core.fragment.KsFragment;

/**
 * Shows and hides the tube panels.
 */
public final class TubePanelManager {
    private static final TubePanelManager INSTANCE = new TubePanelManager();

    public static TubePanelManager getInstance() {
        return INSTANCE;
    }

    public void collapse(KsFragment panel) {
        panel.getBase().getParentFragmentManager().beginTransaction().hide(panel.getBase()).commitAllowingStateLoss();
    }
}
