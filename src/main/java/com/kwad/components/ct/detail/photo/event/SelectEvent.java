package com.kwad.components.ct.detail.photo.event;

/**
 * Marks what a panel option sends when it is chosen.
 */
public interface SelectEvent {
}
