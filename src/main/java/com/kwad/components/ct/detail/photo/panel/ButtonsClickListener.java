/*
 * Handles taps on the bottom panel's buttons layout by passing each click through ClickAspect as
 * an AspectJ join point. onClick_aroundBody0 is empty, so the listener's effect is to make the
 * layout clickable. Taps inside it stop there instead of reaching PanelRootClickListener, which
 * would cancel the panel.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class ButtonsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final PhotoBottomPanel panel;

    static {
        initJoinPoint();
    }

    ButtonsClickListener(PhotoBottomPanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", ButtonsClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.f$2", "android.view.View",
                "arg0", "", "void"), 0);
    }

    @Override
    public final void onClick(View view) {
        // A new join point is built for every click, with this listener as both this and target
        // and the view as its single argument.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new ButtonsClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ButtonsClickListener listener, View view, JoinPoint point) {}
}
