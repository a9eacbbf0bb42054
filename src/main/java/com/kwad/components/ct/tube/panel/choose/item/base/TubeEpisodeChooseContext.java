package com.kwad.components.ct.tube.panel.choose.item.base;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseParam;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.paging.SourcePageList;

/**
 * One episode of the choose panel (tubeInfo is its template) and the page it sits on.
 */
public class TubeEpisodeChooseContext {
    public CtAdTemplate tubeInfo;
    public SourcePageList<?, CtAdTemplate> pageList;
    public PageContext pageContext;
    public SceneImpl mSceneImpl;

    public static class PageContext {
        public TubeEpisodeChooseParam chooseParam;
    }
}
