package app.core;

import java.lang.reflect.Method;

/**
 * An observer's annotated method and the arguments it takes: 0 none, 1 the owner, 2 the owner
 * and the event.
 */
public final class ObserverMethod {
    public final int kind;
    public final Method method;

    public ObserverMethod(int kind, Method method) {
        this.kind = kind;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverMethod)) {
            return false;
        }
        ObserverMethod other = (ObserverMethod) obj;
        return this.kind == other.kind && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        return (this.kind * 31) + this.method.getName().hashCode();
    }
}
