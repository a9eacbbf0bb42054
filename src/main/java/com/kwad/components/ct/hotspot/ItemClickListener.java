/*
 * Callbacks for hotspot rows: a click passes the view, topic and position, while a show passes
 * only the topic.
 */
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public interface ItemClickListener {
    void onHotspotClick(View view, HotspotInfo info, int position);

    void onHotspotShow(HotspotInfo info);
}
