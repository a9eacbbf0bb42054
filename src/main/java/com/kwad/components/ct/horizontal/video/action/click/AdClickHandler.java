/*
 * Makes the presenter's root view clickable. On a click it hands the related item's scene key to
 * the scene callback's click listener, then reports the click together with the video context's ad
 * template.
 */
package com.kwad.components.ct.horizontal.video.action.click;

import android.view.View;

import com.kwad.components.ct.horizontal.video.presenter.related.base.BaseVideoPresenter;
import com.kwad.components.ct.horizontal.video.presenter.related.base.RelatedItemContext;
import com.kwad.components.ct.report.CtSceneManager;

public final class AdClickHandler extends BaseVideoPresenter implements View.OnClickListener {

    @Override
    public final void onCreate() {
        super.onCreate();
        this.getRootView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final RelatedItemContext context = (RelatedItemContext) this.elementContext;
        // A missing link in this chain drops the click silently. reportClick reads the same fields
        // unchecked, so it must run only after these checks pass.
        if (context == null || context.videoContext == null || context.videoContext.sceneCallback == null) {
            return;
        }
        context.videoContext.sceneCallback.clickListener.onRelatedItemClick(context.sceneKey);
        reportClick();
    }

    private void reportClick() {
        RelatedItemContext context = (RelatedItemContext) this.elementContext;
        CtSceneManager.getInstance().reportItemClick(context.sceneKey, context.videoContext.mAdTemplate);
    }
}
