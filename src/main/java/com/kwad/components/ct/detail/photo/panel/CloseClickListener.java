/*
 * Closes the report/dislike panel when its close icon is tapped. The click goes through
 * ClickAspect's around advice with a per-click join point, and the action body calls dismissAll on
 * the owning panel.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MoreReportDislikePanel panel;

    static {
        initJoinPoint();
    }

    CloseClickListener(MoreReportDislikePanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", CloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.k$5", "android.view.View",
                "arg0", "", "void"), 0);
    }

    /**
     * dismissAll calls every registered dismiss listener, so with none registered the tap has no
     * visible effect.
     */
    static final void onClick_aroundBody0(CloseClickListener listener, View view, JoinPoint point) {
        listener.panel.dismissAll();
    }

    @Override
    public final void onClick(View view) {
        // Packs this listener, the view and the join point into the closure that
        // ClickAspect.aroundClick receives, so that aspect decides whether and when the action
        // body runs.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new CloseClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
