/*
 * AspectJ closure around CommitClickListener's click: run casts state slots 0, 1 and 2 to the
 * listener, View and JoinPoint and hands them to onClick_aroundBody0; the result is null.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommitClickListener$AjcClosure1 extends AroundClosure {
    public CommitClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        CommitClickListener.onClick_aroundBody0((CommitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
