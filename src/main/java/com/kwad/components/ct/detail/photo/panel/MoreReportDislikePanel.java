/*
 * A report/dislike panel view that inflates its layout and styles it with the default panel style.
 * It fills a flow layout with report reasons from DetailConfig through DislikeAdapter and wires
 * click listeners to the title, reasons, commit button, close icon and root. Those listeners reach
 * back into the package-private adapter and target fields and call dismissAll, which fans out to
 * the registered dismiss listeners. Call setTarget before a commit so a report can be sent, and
 * call destroy when done to drop the listeners and clear the adapter.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ct.detail.config.DetailConfig;
import com.kwad.components.ct.detail.photo.style.PanelStyle;
import com.kwad.components.ct.detail.photo.style.PanelStyleProvider;
import com.kwad.components.ct.detail.photo.widget.FlowLayout;
import com.kwad.components.ct.util.ComponentLocator;
import com.kwad.components.ct.util.ViewStyler;
import com.kwad.sdk.R;

import java.util.ArrayList;
import java.util.List;

public final class MoreReportDislikePanel extends LinearLayout {
    /**
     * Read by CommitClickListener to get the selected reason.
     */
    DislikeAdapter adapter;
    /**
     * Null until setTarget is called, in which case CommitClickListener skips reporting.
     */
    ReportTargetProvider target;
    private PanelStyle style;
    private LinearLayout panelLayout = null;
    private View titleLayout;
    private TextView titleText;
    private FlowLayout contentFlow;
    private TextView commitText;
    private ImageView closeButton;
    /**
     * Called in the order they were registered. A listener added twice is called twice.
     */
    private List<ReportDialog.DismissListener> dismissListeners = new ArrayList<>();

    public MoreReportDislikePanel(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ksad_content_alliance_more_report_dislike_panel, this, true);
        this.style = ComponentLocator.getInstance().get(PanelStyleProvider.class).getDefaultStyle();

        this.panelLayout = (LinearLayout) findViewById(R.id.ksad_more_report_dislike_panel_layout);
        ViewStyler.setLayoutBackground(this.panelLayout, this.style.panelBackground);

        this.titleText = (TextView) findViewById(R.id.ksad_more_report_dislike_panel_tilte);
        ViewStyler.setTextColor(this.titleText, this.style.titleTextColor);

        this.contentFlow = (FlowLayout) findViewById(R.id.ksad_more_report_dislike_content_layout);

        this.titleLayout = findViewById(R.id.ksad_more_report_dislike_title_layout);
        this.titleLayout.setOnClickListener(new TitleClickListener(this));

        this.adapter = new DislikeAdapter(getContext(), DetailConfig.getReportReasons());
        // The commit button confirms when a reason is selected, otherwise it cancels
        this.adapter.setOnChangedListener(new FlowLayout.Adapter.OnChangedListener() {
            @Override
            public final void onChanged() {
                MoreReportDislikePanel.this.commitText.setText(
                        MoreReportDislikePanel.this.adapter.getSelectedReport() != null ? "确认提交" : "取消");
            }
        });
        this.contentFlow.setAdapter(this.adapter);
        this.contentFlow.setOnClickListener(new ContentClickListener(this));

        this.commitText = (TextView) findViewById(R.id.ksad_more_report_dislike_commit_btn);
        ViewStyler.setButtonBackground(this.commitText, this.style.buttonBackground);
        ViewStyler.setTextColor(this.commitText, this.style.buttonTextColor);
        this.commitText.setOnClickListener(new CommitClickListener(this));

        this.closeButton = (ImageView) findViewById(R.id.ksad_more_report_dislike_close_btn);
        ViewStyler.setImage(this.closeButton, this.style.closeIcon);
        this.closeButton.setOnClickListener(new CloseClickListener(this));

        // Set on the panel itself; clicks taken by the title, flow, commit and close listeners
        // never reach this one.
        setOnClickListener(new DislikeRootClickListener(this));
    }

    final void dismissAll() {
        // This is a for-each over an ArrayList, so a listener that adds or removes dismiss
        // listeners inside dismiss() makes the loop throw ConcurrentModificationException.
        for (ReportDialog.DismissListener listener : this.dismissListeners) {
            listener.dismiss();
        }
    }

    public final void setTarget(@NonNull ReportTargetProvider target) {
        this.target = target;
    }

    public final void addDismissListener(@NonNull ReportDialog.DismissListener listener) {
        this.dismissListeners.add(listener);
    }

    public final void removeDismissListener(@NonNull ReportDialog.DismissListener listener) {
        // Removes one occurrence only.
        this.dismissListeners.remove(listener);
    }

    public final void destroy() {
        // With the list cleared, any later dismissAll does nothing.
        this.dismissListeners.clear();
        this.adapter.clear();
    }
}
