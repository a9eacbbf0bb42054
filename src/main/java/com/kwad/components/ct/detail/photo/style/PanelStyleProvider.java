/*
 * Builds the two panel styles once per provider and returns the same instances on every call, so
 * callers can compare them by reference.
 */
package com.kwad.components.ct.detail.photo.style;

import com.kwad.sdk.R;

/**
 * The light default style and the dark alternate one.
 */
public class PanelStyleProvider {
    private final PanelStyle mDefaultStyle = new PanelStyle(R.color.ksad_panel_light, R.color.ksad_text_dark,
            R.color.ksad_button_light, R.color.ksad_text_dark, R.drawable.ksad_close_icon, R.drawable.ksad_report_icon);
    /**
     * Differs from the default only in its four colours; both styles share the same close and
     * report icons.
     */
    private final PanelStyle mAlternateStyle = new PanelStyle(R.color.ksad_panel_dark, R.color.ksad_text_light,
            R.color.ksad_button_dark, R.color.ksad_text_light, R.drawable.ksad_close_icon, R.drawable.ksad_report_icon);

    public PanelStyle getDefaultStyle() {
        return mDefaultStyle;
    }

    public PanelStyle getAlternateStyle() {
        return mAlternateStyle;
    }
}
