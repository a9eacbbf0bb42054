/*
 * Receives the option a panel user chose; PanelPresenter sends itself as the event.
 */
package com.kwad.components.ct.detail.photo.event;

public interface SelectListener {
    void onSelect(SelectEvent event);
}
