/*
 * Describes one event-subscriber method together with its delivery settings. Equality compares a
 * lazily built text key made of the declaring class, the method name and the event type. hashCode
 * uses only the Method, which hashes the same class and method names, so equal objects always
 * share a hash.
 */
package app.core;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethodInfo {

    public final Method method;

    public final ThreadMode threadMode;

    public final Class eventType;

    public final int priority;

    public final boolean sticky;

    public String description;

    public SubscriberMethodInfo(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built at most once and then cached; it is synchronized so concurrent equals calls do not
     * race to build it. For example, it gives "a.B#onEvent(a.Evt", with no closing parenthesis.
     */
    public final synchronized void buildDescription() {
        if (description == null) {
            description = new StringBuilder(64)
                    .append(method.getDeclaringClass().getName())
                    .append('#').append(method.getName())
                    .append('(').append(eventType.getName()).toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethodInfo) {
            // Both sides are built before comparing, because description stays null until first
            // needed.
            buildDescription();
            SubscriberMethodInfo that = (SubscriberMethodInfo) other;
            that.buildDescription();
            return description.equals(that.description);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return method.hashCode();
    }
}
