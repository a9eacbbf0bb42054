package com.kwad.components.ct.horizontal.video.presenter.related.base;

import com.kwad.components.ct.response.model.CtAdTemplate;

/**
 * One related-video item: its scene key and the video page it belongs to.
 */
public class RelatedItemContext {
    public VideoContext videoContext;
    public String sceneKey;

    public static class VideoContext {
        public SceneCallback sceneCallback;
        public CtAdTemplate mAdTemplate;
    }

    public static class SceneCallback {
        public ClickListener clickListener;
    }

    public interface ClickListener {
        void onRelatedItemClick(String sceneKey);
    }
}
