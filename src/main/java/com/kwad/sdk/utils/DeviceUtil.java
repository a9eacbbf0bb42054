package com.kwad.sdk.utils;

import android.os.Build;

import java.util.UUID;

public final class DeviceUtil {
    /**
     * A stable id derived from the build fingerprint, the same on every call on one device.
     */
    public static String getDeviceId() {
        return UUID.nameUUIDFromBytes((Build.FINGERPRINT + Build.MODEL).getBytes()).toString();
    }
}
