/*
 * Around-closure for ContentClickListener: run passes state[0], state[1] and state[2] as listener,
 * view and join point to onClick_aroundBody0 and returns null.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContentClickListener$AjcClosure1 extends AroundClosure {
    public ContentClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ContentClickListener.onClick_aroundBody0((ContentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
