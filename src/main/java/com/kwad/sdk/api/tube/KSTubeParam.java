package com.kwad.sdk.api.tube;

import java.io.Serializable;

/**
 * The host's settings for the tube pages, passed along unchanged.
 */
public class KSTubeParam implements Serializable {
}
