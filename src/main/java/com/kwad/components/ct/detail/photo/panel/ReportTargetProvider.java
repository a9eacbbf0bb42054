package com.kwad.components.ct.detail.photo.panel;

import com.kwad.components.ct.response.model.CtAdTemplate;

/**
 * Supplies the item a report is about.
 */
public interface ReportTargetProvider {
    CtAdTemplate getTemplate();
}
