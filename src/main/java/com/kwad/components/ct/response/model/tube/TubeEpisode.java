/*
 * Holds the tube id, episode number and lock flag that TubeEpisodeHelper copies from a TubeInfo.
 */
package com.kwad.components.ct.response.model.tube;

public class TubeEpisode {
    public long tubeId;
    public int episodeNumber;
    public boolean locked;
}
