/*
 * Attached to the reason flow layout of the report/dislike panel. onClick routes the click through
 * ClickAspect, and the action body is empty, so a tap on the flow layout's own area stops there
 * instead of reaching the root listener, which would dismiss the panel.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class ContentClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MoreReportDislikePanel panel;

    static {
        initJoinPoint();
    }

    ContentClickListener(MoreReportDislikePanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        // Built once at class load, so the static part is already set when the first click
        // arrives.
        joinPoint = (factory = new Factory("<Unknown>", ContentClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.k$3", "android.view.View",
                "arg0", "", "void"), 0);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new ContentClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ContentClickListener listener, View view, JoinPoint point) {}
}
