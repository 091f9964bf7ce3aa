package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers and unregisters subscribers on the default event bus, at most once each.
 */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        SystemUtils.unregisterEventBus(subscriber);
    }
}
