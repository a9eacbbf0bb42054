// Stands in for the content service's scene events: keeps every event it is sent.
package com.kwad.components.ct.scene;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CtSceneManager {
    private static final CtSceneManager INSTANCE = new CtSceneManager();
    public final List<List<Object>> sent = new ArrayList<>();

    public static CtSceneManager getInstance() {
        return INSTANCE;
    }

    public void onHistoryBackClick(SceneImpl scene) {
        sent.add(Arrays.asList("historyBack", scene));
    }

    public void onHistoryItemClick(SceneImpl scene, TubeInfo tubeInfo) {
        sent.add(Arrays.asList("historyItem", scene, tubeInfo));
    }

    public void onEpisodeChosen() {
        sent.add(Arrays.asList("episodeChosen"));
    }

    public void onPanelCollapseClick(SceneImpl scene) {
        sent.add(Arrays.asList("panelCollapse", scene));
    }
}
