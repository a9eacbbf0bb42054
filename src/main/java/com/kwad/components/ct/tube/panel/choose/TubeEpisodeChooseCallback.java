package com.kwad.components.ct.tube.panel.choose;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

/**
 * Implemented by the choose panel's page list: the episode templates it holds.
 */
public interface TubeEpisodeChooseCallback {
    List<CtAdTemplate> getTemplates();
}
