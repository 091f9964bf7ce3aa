package app.core;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handler methods of each listener class, found once by reflection: the methods that take one
 * event (marked with Subscribe) per event type; the project marks no producing methods.
 */
public final class ReflectiveHandlerCache {
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap setCache = new ConcurrentHashMap();

    private ReflectiveHandlerCache() {
    }

    public static void collectMethods(Class<?> cls, Map methods, Map setMethods) {
        for (Method method : cls.getDeclaredMethods()) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            if (method.isBridge() || parameterTypes.length != 1 || method.getAnnotation(Subscribe.class) == null) {
                continue;
            }
            Set handlers = (Set) setMethods.get(parameterTypes[0]);
            if (handlers == null) {
                handlers = new HashSet();
                setMethods.put(parameterTypes[0], handlers);
            }
            handlers.add(method);
        }
        methodCache.put(cls, methods);
        setCache.put(cls, setMethods);
    }

    public static void collectSetMethods(Class<?> cls, Map setMethods) {
        collectMethods(cls, new java.util.HashMap(), setMethods);
    }
}
