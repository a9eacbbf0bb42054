package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

/**
 * Handles taps on the panel root that no clickable child took. These cancel the panel exactly as
 * the cancel button does.
 */
final class PanelRootClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhotoBottomPanel panel;

    static {
        initJoinPoint();
    }

    PanelRootClickListener(PhotoBottomPanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", PanelRootClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.f$4", "android.view.View",
                "arg0", "", "void"), 0);
    }

    /**
     * This runs only if ClickAspect proceeds with the closure built in onClick.
     */
    static final void onClick_aroundBody0(PanelRootClickListener listener, View view, JoinPoint point) {
        listener.panel.notifyCancel();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new PanelRootClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
