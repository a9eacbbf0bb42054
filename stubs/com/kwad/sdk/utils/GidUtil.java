// Stands in for the ad service's device-group id (egid); answers with the id it holds.
package com.kwad.sdk.utils;

public final class GidUtil {
    public static String egid = "EGID-LOCAL-0001";

    public static String getEGid() {
        return egid;
    }
}
