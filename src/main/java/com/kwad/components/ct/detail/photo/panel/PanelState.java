/*
 * Pairs a panel's config with the listener told about its selections.
 */
package com.kwad.components.ct.detail.photo.panel;

import com.kwad.components.ct.detail.photo.event.SelectListener;

final class PanelState {
    PanelConfig config;
    SelectListener selectListener;
}
