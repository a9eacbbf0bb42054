package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

/**
 * Optional components that other modules plug in; get answers null for one that is not there.
 */
public final class ComponentRegistry {
    private static final Map<Class<?>, Object> sComponents = new HashMap<>();

    public static <T> void register(Class<T> type, T component) {
        sComponents.put(type, component);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(sComponents.get(type));
    }
}
