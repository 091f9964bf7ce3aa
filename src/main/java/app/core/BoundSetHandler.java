/*
 * handle calls the bound method with the event through reflection, and setAccessible lets it reach
 * methods that aren't public. Two handlers are equal only when they have equal methods and the
 * very same target object, so equal-but-distinct listeners each keep their own handler in a set.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method of a listener that takes one event type, bound to that listener.
 */
public final class BoundSetHandler {
    public final Method method;
    public final Object target;

    public BoundSetHandler(Method method, Object target) {
        this.method = method;
        this.target = target;
        method.setAccessible(true);
    }

    public void handle(Object event) throws InvocationTargetException, IllegalAccessException {
        method.invoke(target, event);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BoundSetHandler)) {
            return false;
        }
        BoundSetHandler other = (BoundSetHandler) obj;
        return method.equals(other.method) && target == other.target;
    }

    @Override
    public int hashCode() {
        return method.hashCode() * 31 + System.identityHashCode(target);
    }
}
