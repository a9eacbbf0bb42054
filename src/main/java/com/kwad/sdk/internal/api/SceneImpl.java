package com.kwad.sdk.internal.api;

/**
 * The ad scene a page was opened for; scene events are reported against it.
 */
public class SceneImpl {
}
