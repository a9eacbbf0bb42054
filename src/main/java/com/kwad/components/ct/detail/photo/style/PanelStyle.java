/*
 * An immutable set of resource ids that a panel reads when styling itself. Every field is final
 * and is set once by the package-private constructor, so only code in the style package, such as
 * PanelStyleProvider, can build one.
 */
package com.kwad.components.ct.detail.photo.style;

/**
 * Colours (colour resources) and icons (drawable resources) of the bottom and report panels.
 */
public final class PanelStyle {
    public final int panelBackground;
    public final int titleTextColor;
    public final int buttonBackground;
    public final int buttonTextColor;
    public final int closeIcon;
    public final int reportIcon;

    /**
     * The arguments follow the field order; swapping two of these ints still compiles but styles
     * the wrong element.
     */
    PanelStyle(int panelBackground, int titleTextColor, int buttonBackground, int buttonTextColor,
               int closeIcon, int reportIcon) {
        this.panelBackground = panelBackground;
        this.titleTextColor = titleTextColor;
        this.buttonBackground = buttonBackground;
        this.buttonTextColor = buttonTextColor;
        this.closeIcon = closeIcon;
        this.reportIcon = reportIcon;
    }
}
