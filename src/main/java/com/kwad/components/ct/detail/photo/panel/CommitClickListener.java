/*
 * Sends the chosen report reason when the commit button of the report/dislike panel is tapped,
 * then closes the panel. The click is passed to ClickAspect with a join point, and the action body
 * reads the adapter's selection and the panel's target.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.view.View;

import com.kwad.components.ct.report.CtSceneManager;
import com.kwad.components.ct.response.model.home.ReportInfo;
import com.kwad.sdk.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

final class CommitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final MoreReportDislikePanel panel;

    static {
        initJoinPoint();
    }

    CommitClickListener(MoreReportDislikePanel panel) {
        this.panel = panel;
    }

    private static void initJoinPoint() {
        Factory factory;
        joinPoint = (factory = new Factory("<Unknown>", CommitClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.kwad.components.ct.detail.photo.d.k$4", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void onClick_aroundBody0(CommitClickListener listener, View view, JoinPoint point) {
        ReportInfo info = listener.panel.adapter.getSelectedReport();
        // Reporting needs a selected reason, a target set through setTarget and a non-null
        // template; if any is missing, nothing is reported and no toast appears. For example, with
        // no reason picked the button shows the cancel text and the tap only dismisses.
        if (info != null && listener.panel.target != null && listener.panel.target.getTemplate() != null) {
            CtSceneManager.getInstance().report(listener.panel.target.getTemplate(), info.reportId);
            ToastUtil.showToast(listener.panel.getContext(), "举报成功，我们将在24小时内处理");
        }
        // Runs on every path, so the panel closes whether or not a report was sent.
        listener.panel.dismissAll();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, point};
        aspect.aroundClick(new CommitClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
