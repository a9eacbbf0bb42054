/*
 * A process-wide singleton that keeps its listeners in a plain ArrayList. addListener appends
 * without checking for duplicates, so a listener added twice is called twice. notifyEpisodeChosen
 * calls the listeners in the order they were added, on the caller's thread.
 */
package com.kwad.components.ct.tube.panel.manager;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a chosen episode and the templates to play from to every registered listener.
 */
public final class TubeEpisodeChooseManager {
    private static final TubeEpisodeChooseManager INSTANCE = new TubeEpisodeChooseManager();
    private final List<Listener> mListeners = new ArrayList<>();

    public static TubeEpisodeChooseManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    /**
     * Listeners must not add listeners from inside onEpisodeChosen, because the loop's iterator
     * would then throw ConcurrentModificationException.
     */
    public void notifyEpisodeChosen(List<CtAdTemplate> templates, TubeEpisode episode) {
        for (Listener listener : mListeners) {
            listener.onEpisodeChosen(templates, episode);
        }
    }

    public interface Listener {
        void onEpisodeChosen(List<CtAdTemplate> templates, TubeEpisode episode);
    }
}
