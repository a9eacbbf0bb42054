package com.kwad.components.ct.response.model.tube;

import java.io.Serializable;

/**
 * A tube (series) and the episode of it that an item shows.
 */
public class TubeInfo implements Serializable {
    public long tubeId;
    public int episodeNumber;
    public boolean locked;
}
