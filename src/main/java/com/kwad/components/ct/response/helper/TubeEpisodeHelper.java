/*
 * Copies a TubeInfo's tube id, episode number and lock flag into a new TubeEpisode, so later
 * changes to either object do not reach the other.
 */
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.response.model.tube.TubeInfo;

public final class TubeEpisodeHelper {
    public static TubeEpisode getTubeEpisode(TubeInfo info) {
        TubeEpisode episode = new TubeEpisode();
        episode.tubeId = info.tubeId;
        episode.episodeNumber = info.episodeNumber;
        episode.locked = info.locked;
        return episode;
    }
}
