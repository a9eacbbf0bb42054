/*
 * Carries the host's KSTubeParam and mNextTubeLockEpisodeNum into the episode choose panel.
 */
package com.kwad.components.ct.tube.panel.choose;

import com.kwad.sdk.api.tube.KSTubeParam;

public class TubeEpisodeChooseParam {
    public KSTubeParam mKSTubeParam;
    public int mNextTubeLockEpisodeNum;
}
