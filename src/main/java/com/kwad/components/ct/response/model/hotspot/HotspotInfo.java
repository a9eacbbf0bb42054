package com.kwad.components.ct.response.model.hotspot;

/**
 * One trending topic of the hotspot list.
 */
public class HotspotInfo {
    public long trendId;
    public int rank;
    public String name;
}
