/*
 * The lookup and the creation both run under the instance lock, so two threads asking for the same
 * class receive one instance.
 */
package com.kwad.components.ct.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared instance per component class, created on first request.
 */
public final class ComponentLocator {
    private static final ComponentLocator INSTANCE = new ComponentLocator();
    private final Map<Class<?>, Object> mComponents = new HashMap<>();

    public static ComponentLocator getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = mComponents.get(type);
        if (component == null) {
            try {
                // The class needs an accessible no-argument constructor. Any reflective failure is
                // rethrown as IllegalStateException and nothing is cached, so a later call tries
                // again.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            mComponents.put(type, component);
        }
        // The unchecked cast holds, since each entry was created from its own key class.
        return (T) component;
    }
}
