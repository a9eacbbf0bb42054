/*
 * A bottom action panel view for a photo detail. It inflates its layout, builds a presenter tree
 * of panel buttons chosen from the bound PanelConfig and ad template, and relays user actions to
 * registered Listeners. A child's selection flows from PanelState.selectListener through
 * dispatchSelect to each listener's onSelect, while root and cancel taps go through notifyCancel
 * to onCancel. Call bind before destroy; the set of presenters is fixed at the first bind.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.kwad.components.ct.detail.config.DetailConfig;
import com.kwad.components.ct.detail.photo.event.SelectEvent;
import com.kwad.components.ct.detail.photo.event.SelectListener;
import com.kwad.components.ct.detail.photo.style.PanelStyle;
import com.kwad.components.ct.detail.photo.style.PanelStyleProvider;
import com.kwad.components.ct.response.helper.AdTemplateUtil;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.home.ReportInfo;
import com.kwad.components.ct.util.ComponentLocator;
import com.kwad.components.ct.util.ViewStyler;
import com.kwad.components.ec.api.EcLiveComponents;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public class PhotoBottomPanel extends LinearLayout {
    public LinearLayout panelLayout = null;
    public LinearLayout buttonsLayout = null;
    public Button cancelButton = null;
    public int layoutId;
    protected Presenter mPresenter;
    protected PanelState state;
    public PanelStyle style;
    /**
     * Shared with DebugTapListener, which increments it; notifyCancel sets it back to zero.
     */
    protected int tapCount;
    private List<Listener> listeners = new ArrayList<>();
    /**
     * Handed to every PanelState so child presenters can report a selection back to this panel's
     * listeners.
     */
    private SelectListener selectListener = new SelectListener() {
        @Override
        public final void onSelect(SelectEvent event) {
            PhotoBottomPanel.this.dispatchSelect(event);
        }
    };

    public PhotoBottomPanel(Context context) {
        super(context);
        initView();
    }

    /**
     * A fresh state is made on each bind, but the select listener inside it is always this panel's
     * single instance.
     */
    private PanelState createState(@NonNull PanelConfig config) {
        PanelState state = new PanelState();
        state.config = config;
        state.selectListener = selectListener;
        return state;
    }

    private void applyStyle(PanelConfig config) {
        PanelStyleProvider provider = ComponentLocator.getInstance().get(PanelStyleProvider.class);
        PanelStyle panelStyle;
        if (config.alternateStyle) {
            panelStyle = provider.getAlternateStyle();
        } else {
            panelStyle = provider.getDefaultStyle();
        }
        ViewStyler.setLayoutBackground(panelLayout, panelStyle.panelBackground);
        ViewStyler.setButtonBackground(cancelButton, panelStyle.buttonBackground);
        ViewStyler.setTextColor(cancelButton, panelStyle.buttonTextColor);
    }

    /**
     * Adds child presenters in a fixed order: report entry, then author, fallback or
     * e-commerce/live presenter, then report, then ad info. Each one depends on its config flag
     * and, for some, on DetailConfig or the template type.
     */
    protected Presenter createPresenter(@NonNull PanelConfig config) {
        Presenter presenter = new Presenter();
        CtAdTemplate adTemplate = config.mAdTemplate;
        if (config.showReportEntry) {
            List<ReportInfo> list = DetailConfig.getReportReasons();
            // The report entry is added only when at least one report reason exists; a null or
            // empty list skips it.
            if (list != null && !list.isEmpty()) {
                presenter.addPresenter(new ReportEntryPresenter());
            }
        }
        if (config.showAuthor) {
            if (!AdTemplateUtil.isLiveTemplate(adTemplate)
                    && !AdTemplateUtil.isEcTemplate(adTemplate)) {
                // A photo template gets AuthorPresenter only if it has an author with a non-empty
                // name, otherwise FallbackPresenter. A template that is neither live, e-commerce
                // nor photo adds nothing.
                if (AdTemplateUtil.isPhotoTemplate(adTemplate)) {
                    presenter.addPresenter(AdTemplateUtil.hasAuthor(adTemplate)
                            && !TextUtils.isEmpty(AdTemplateUtil.getAuthorName(adTemplate)) ? new AuthorPresenter()
                            : new FallbackPresenter());
                }
            } else {
                EcLiveComponents components = ComponentRegistry.get(EcLiveComponents.class);
                // Nothing is added when no EcLiveComponents implementation is registered.
                if (components != null) {
                    presenter.addPresenter(components.createPanelPresenter());
                }
            }
        }
        if (config.showReport && DetailConfig.isReportEnabled() && AdTemplateUtil.isPhotoTemplate(adTemplate)) {
            presenter.addPresenter(new ReportPresenter());
        }
        if (config.showAdInfo && DetailConfig.isAdInfoEnabled()) {
            presenter.addPresenter(new AdInfoPresenter());
        }
        return presenter;
    }

    public final void addListener(@NonNull Listener listener) {
        this.listeners.add(listener);
    }

    public final void dispatchSelect(SelectEvent event) {
        for (Listener listener : this.listeners) {
            listener.onSelect(event);
        }
    }

    public final void removeListener(@NonNull Listener listener) {
        this.listeners.remove(listener);
    }

    public final void bind(@NonNull PanelConfig config) {
        applyStyle(config);
        this.state = createState(config);
        // The presenter tree is built and attached to buttonsLayout only on the first bind; later
        // binds reuse it and only pass the new state. For example, binding first with showReport
        // false and then with it true never adds ReportPresenter.
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter(config);
            this.mPresenter.create(this.buttonsLayout);
        }
        this.mPresenter.bind(this.state);
    }

    public final void destroy() {
        // Throws NullPointerException if bind was never called, since mPresenter is created there.
        this.mPresenter.destroy();
    }

    protected void initView() {
        this.layoutId = R.layout.ksad_content_alliance_bottom_panel_2;
        LayoutInflater.from(getContext()).inflate(this.layoutId, this, true);
        this.style = ComponentLocator.getInstance().get(PanelStyleProvider.class).getDefaultStyle();
        this.panelLayout = (LinearLayout) findViewById(R.id.ksad_content_alliance_bottom_panel_layout);

        this.buttonsLayout = (LinearLayout) findViewById(R.id.ksad_photo_bottom_panel_buttons_layout);
        this.buttonsLayout.setOnClickListener(new ButtonsClickListener(this));

        this.cancelButton = (Button) findViewById(R.id.ksad_photo_bottom_panel_cancel_button);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));

        setOnClickListener(new PanelRootClickListener(this));

        // Repeated taps on the spacer reveal debug ids when enabled by config
        View spaceView = findViewById(R.id.ksad_space);
        // findViewById returns null when the inflated layout has no spacer, and the null check
        // covers that case.
        if (spaceView != null && SdkConfig.isDebugEnabled()) {
            spaceView.setOnClickListener(new DebugTapListener(this));
        }
    }

    protected final void notifyCancel() {
        // Resetting first means a cancel also restarts the debug tap count.
        this.tapCount = 0;
        for (Listener listener : this.listeners) {
            listener.onCancel();
        }
    }

    public interface Listener {
        void onCancel();
        void onSelect(SelectEvent event);
    }
}
