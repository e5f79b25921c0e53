// Stand-in for Alibaba biometrics' service registry: one object per service class.
package com.alibaba.security.biometrics.build;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized void unregister(Class<?> type) {
        services.remove(type);
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
