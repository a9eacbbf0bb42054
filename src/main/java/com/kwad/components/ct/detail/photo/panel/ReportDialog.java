/*
 * Declares only the callback that a report dialog calls when it is dismissed.
 */
package com.kwad.components.ct.detail.photo.panel;

public final class ReportDialog {
    public interface DismissListener {
        void dismiss();
    }
}
