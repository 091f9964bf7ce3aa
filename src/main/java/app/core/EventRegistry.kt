/*
 * Wraps the default EventBus in one shared Subscriptions object that checks isRegistered first, so
 * subscribing twice, or unsubscribing something never registered, does nothing.
 */
package app.core

import org.greenrobot.eventbus.EventBus

/**
 * Subscribes holders to the default event bus at most once each.
 */
object EventRegistry {
    @JvmField
    val bus = Subscriptions(EventBus.getDefault())

    class Subscriptions(private val eventBus: EventBus) {
        fun subscribe(subscriber: Any) {
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber)
            }
        }

        fun unsubscribe(subscriber: Any) {
            if (eventBus.isRegistered(subscriber)) {
                eventBus.unregister(subscriber)
            }
        }
    }
}
