package com.kwad.components.ct.api.tube;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.api.tube.KSTubeParam;

import java.io.Serializable;

/**
 * What the episode home opens with: the tube, the scene it was entered from and the host's param.
 */
public class TubeEpisodeHomeParam implements Serializable {
    public int mEntryScene;
    public KSTubeParam mKSTubeParam;
    public TubeInfo mTubeInfo;

    public static TubeEpisodeHomeParam obtain() {
        return new TubeEpisodeHomeParam();
    }
}
