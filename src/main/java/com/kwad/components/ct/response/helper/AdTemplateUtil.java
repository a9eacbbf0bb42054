/*
 * Static readers of a CtAdTemplate's fields with no null checks, so a null template throws. The
 * three type tests compare contentType with PHOTO, LIVE and EC, and at most one of them is true
 * for a given template.
 */
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeInfo;

public final class AdTemplateUtil {
    public static boolean isPhotoTemplate(CtAdTemplate template) {
        return template.contentType == CtAdTemplate.PHOTO;
    }

    public static boolean isLiveTemplate(CtAdTemplate template) {
        return template.contentType == CtAdTemplate.LIVE;
    }

    public static boolean isEcTemplate(CtAdTemplate template) {
        return template.contentType == CtAdTemplate.EC;
    }

    /**
     * Any non-null name counts as an author, even an empty one.
     */
    public static boolean hasAuthor(CtAdTemplate template) {
        return template.authorName != null;
    }

    public static String getAuthorName(CtAdTemplate template) {
        return template.authorName;
    }

    public static String getDescriptionText(CtAdTemplate template) {
        return template.description;
    }

    public static TubeInfo getContentInfo(CtAdTemplate template) {
        return template.tubeInfo;
    }
}
