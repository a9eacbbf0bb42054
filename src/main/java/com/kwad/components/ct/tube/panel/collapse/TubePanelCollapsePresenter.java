/*
 * Sets up the panel's two dismiss gestures. onCreate finds the collapse arrow and the root view,
 * and onBind attaches listeners so the arrow collapses the panel and a root-view tap removes its
 * fragment.
 */
package com.kwad.components.ct.tube.panel.collapse;

import android.view.View;
import android.widget.ImageView;

import com.kwad.components.ct.tube.panel.base.TubePanelPresenterBase;
import com.kwad.sdk.R;

public final class TubePanelCollapsePresenter extends TubePanelPresenterBase {
    private View mRootView;
    private ImageView collapseArrow;

    @Override
    public final void onBind() {
        super.onBind();
        // onCreate must run first, since both views are looked up there.
        this.collapseArrow.setOnClickListener(new CollapseArrowClickListener(this));
        this.mRootView.setOnClickListener(new RootViewClickListener(this));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.collapseArrow = (ImageView) this.findViewById(R.id.ksad_tube_pannel_collapse_arrow);
        this.mRootView = this.findViewById(R.id.ksad_tube_pannel_root_view);
    }
}
