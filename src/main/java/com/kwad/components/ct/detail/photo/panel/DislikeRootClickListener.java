/*
 * Dismisses the report/dislike panel when a tap lands on its root view and no clickable child has
 * taken it. The click is passed through ClickAspect with a join point, and the action body calls
 * dismissAll.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class DislikeRootClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MoreReportDislikePanel panel;

    static {
        initJoinPoint();
    }

    DislikeRootClickListener(MoreReportDislikePanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", DislikeRootClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.k$6", "android.view.View",
                "arg0", "", "void"), 0);
    }

    /**
     * The title, flow layout, commit button and close icon have their own listeners, so taps on
     * them do not arrive here.
     */
    static final void onClick_aroundBody0(DislikeRootClickListener listener, View view, JoinPoint point) {
        listener.panel.dismissAll();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new DislikeRootClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
