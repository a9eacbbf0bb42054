/*
 * Dismisses the panel on a root-view tap by removing the panel fragment through its parent's child
 * fragment manager.
 */
package com.kwad.components.ct.tube.panel.collapse;

import android.view.View;

import com.kwad.sdk.api.core.fragment.KsFragment;

final class RootViewClickListener implements View.OnClickListener {
    final TubePanelCollapsePresenter presenter;

    RootViewClickListener(TubePanelCollapsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Removes the panel fragment from its parent, if it is attached to one
        KsFragment parentFragment = this.presenter.panelContext.fragment.getParentFragment();
        if (parentFragment != null) {
            // commitAllowingStateLoss lets the removal commit even after the host's state is
            // saved, where a plain commit would throw.
            parentFragment.getChildFragmentManager().beginTransaction().remove(this.presenter.panelContext.fragment)
                    .commitAllowingStateLoss();
        }
    }
}
