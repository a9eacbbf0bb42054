// Stands in for the content service's report channel: keeps every report it is sent.
package com.kwad.components.ct.report;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CtSceneManager {
    private static final CtSceneManager INSTANCE = new CtSceneManager();
    public final List<List<Object>> sent = new ArrayList<>();

    public static CtSceneManager getInstance() {
        return INSTANCE;
    }

    public void report(CtAdTemplate template, int reportId) {
        sent.add(Arrays.asList("report", template, reportId));
    }

    public void reportItemClick(String sceneKey, CtAdTemplate template) {
        sent.add(Arrays.asList("itemClick", sceneKey, template));
    }

    public void reportCollapseClick(CtAdTemplate template) {
        sent.add(Arrays.asList("collapseClick", template));
    }

    public void reportExpandClick(CtAdTemplate template) {
        sent.add(Arrays.asList("expandClick", template));
    }
}
