/*
 * A panel presenter that adds a report button to the bottom panel and, when clicked, reports
 * itself as the selection. On bind it takes the select listener from the bound state and drops it
 * on unbind. onClick passes through ClickAspect, and the action body forwards this presenter as
 * the SelectEvent.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;
import android.widget.LinearLayout;

import com.kwad.components.ct.detail.photo.event.SelectListener;
import com.kwad.components.ct.detail.photo.newui.widget.PanelTextButton;
import com.kwad.components.ct.detail.photo.style.PanelStyleProvider;
import com.kwad.components.ct.util.ComponentLocator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

public final class ReportEntryPresenter extends PanelPresenter {
    private static JoinPoint.StaticPart joinPoint = null;
    private SelectListener selectListener;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", ReportEntryPresenter.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.j", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(ReportEntryPresenter presenter, View view, JoinPoint point) {
        // The listener is null before the first bind and after unbind, so a click at those times
        // does nothing.
        SelectListener listener = presenter.selectListener;
        if (listener != null) {
            listener.onSelect(presenter);
        }
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new ReportEntryPresenter$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private LinearLayout createPanelView() {
        return createButton();
    }

    private PanelTextButton createButton() {
        PanelTextButton button = new PanelTextButton(getContext());
        // The icon always comes from the default style, even when the panel was styled with the
        // alternate style.
        button.setButtonImageResource(ComponentLocator.getInstance().get(PanelStyleProvider.class).getDefaultStyle().reportIcon);
        button.setButtonText("举报");
        return button;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // In PhotoBottomPanel the state's listener is the panel's own, so a click ends in
        // dispatchSelect to every panel listener.
        this.selectListener = this.state.selectListener;
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.selectListener = null;
    }

    @Override
    public final View createView() {
        return createPanelView();
    }
}
