/*
 * Static, process-wide switches for the detail page. Both flags start true, and reportReasons
 * starts null until something assigns it.
 */
package com.kwad.components.ct.detail.config;

import com.kwad.components.ct.response.model.home.ReportInfo;

import java.util.List;

/**
 * Detail-page switches as last delivered by the SDK config.
 */
public final class DetailConfig {
    /**
     * Public and mutable; the getter returns this very list, not a copy.
     */
    public static List<ReportInfo> reportReasons;
    public static boolean reportEnabled = true;
    public static boolean adInfoEnabled = true;

    public static List<ReportInfo> getReportReasons() {
        return reportReasons;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static boolean isAdInfoEnabled() {
        return adInfoEnabled;
    }
}
