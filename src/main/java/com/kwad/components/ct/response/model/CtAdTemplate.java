package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.tube.TubeInfo;

/**
 * One feed item: a photo, a live stream or an e-commerce item, with its author, description and
 * the tube episode it belongs to, if any.
 */
public class CtAdTemplate {
    public static final int PHOTO = 1;
    public static final int LIVE = 2;
    public static final int EC = 3;

    public int contentType;
    public String authorName;
    public String description;
    public TubeInfo tubeInfo;
}
