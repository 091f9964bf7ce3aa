package app.core;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final Map handlerMap;
    public final HashMap handlersByType;

    public ObserverRegistry(HashMap handlerMap) {
        this.handlerMap = handlerMap;
        handlersByType = new HashMap();
        // Within each event list, methods keep the order in which handlerMap's entry set yields
        // them.
        for (Map.Entry entry : (Set<Map.Entry>)handlerMap.entrySet()) {
            Event2 value = (Event2)entry.getValue();
            List list = (List)handlersByType.get((Object)value);
            if (list == null) {
                list = new ArrayList();
                handlersByType.put((Object)value, (Object)list);
            }
            list.add((Object)((ObserverMethod)entry.getKey()));
        }
    }

    /**
     * Walks the list from its end, and a null list does nothing. kind picks the arguments: 0 none,
     * 1 the owner, 2 the owner and event; any other kind is skipped. An exception thrown inside an
     * observer is rethrown as a RuntimeException whose cause is that exception, not the reflective
     * wrapper.
     */
    public static void dispatch(List list, LifecycleOwner owner, Event2 event, Object target) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; --i) {
                final ObserverMethod observer = (ObserverMethod)list.get(i);
                observer.getClass();
                try {
                    final Method method = observer.method;
                    switch (observer.kind) {
                        case 0:
                            method.invoke(target);
                            continue;
                        case 1:
                            method.invoke(target, new Object[] { owner });
                            continue;
                        case 2:
                            method.invoke(target, new Object[] { owner, event });
                            continue;
                    }
                }
                catch (InvocationTargetException cause) {
                    throw new RuntimeException("Failed to call observer method", cause.getCause());
                }
                catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
