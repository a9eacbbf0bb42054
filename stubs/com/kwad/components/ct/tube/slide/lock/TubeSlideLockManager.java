// Stands in for the content service's episode unlock: keeps each request and answers on the main thread.
package com.kwad.components.ct.tube.slide.lock;

import android.os.Handler;
import android.os.Looper;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TubeSlideLockManager {
    private static final TubeSlideLockManager INSTANCE = new TubeSlideLockManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public final List<List<Object>> sent = new ArrayList<>();

    public static TubeSlideLockManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlocks the episode and loads it and the episodes after it, count in all.
     */
    public void unlockEpisode(SceneImpl scene, TubeEpisode episode, KSTubeParam param, int count,
                              TubeSlideUnlockListener listener) {
        sent.add(Arrays.asList("unlock", scene, episode, param, count));
        mHandler.post(() -> {
            episode.locked = false;
            List<CtAdTemplate> templates = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                CtAdTemplate template = new CtAdTemplate();
                template.tubeInfo = new TubeInfo();
                template.tubeInfo.tubeId = episode.tubeId;
                template.tubeInfo.episodeNumber = episode.episodeNumber + i;
                templates.add(template);
            }
            listener.onEpisodesLoaded(templates, episode);
        });
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        sent.add(Arrays.asList("release"));
    }

    public interface TubeSlideUnlockListener {
        void onEpisodesLoaded(List<CtAdTemplate> templates, TubeEpisode episode);
    }
}
