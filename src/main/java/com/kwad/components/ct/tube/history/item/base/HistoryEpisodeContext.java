package com.kwad.components.ct.tube.history.item.base;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.api.tube.TubeEpisodeHomeParam;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.paging.SourcePageList;

/**
 * One item of the history list and the page it sits on.
 */
public class HistoryEpisodeContext {
    public TubeEpisodeHomeParam tubeParam;
    public TubeInfo tubeInfo;
    public RecyclerView recyclerView;
    public SourcePageList<?, TubeInfo> pageList;
    public SceneImpl mSceneImpl;
}
