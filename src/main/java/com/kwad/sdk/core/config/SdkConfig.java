/*
 * A process-wide debug flag: the field is public and writable, and isDebugEnabled reads it.
 */
package com.kwad.sdk.core.config;

public final class SdkConfig {
    public static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
