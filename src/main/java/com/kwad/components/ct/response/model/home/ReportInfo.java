package com.kwad.components.ct.response.model.home;

/**
 * One report reason as offered in the report panel.
 */
public class ReportInfo {
    public int reportId;
    public String content;
}
