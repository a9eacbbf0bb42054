package com.kwad.components.ct.detail.photo.panel;

import com.kwad.components.ct.response.model.CtAdTemplate;

/**
 * What one bind of PhotoBottomPanel shows: the item and which parts are wanted.
 */
public class PanelConfig {
    public CtAdTemplate mAdTemplate;
    public boolean alternateStyle;
    public boolean showReportEntry;
    public boolean showAuthor;
    public boolean showReport;
    public boolean showAdInfo;
}
