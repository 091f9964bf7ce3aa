package app.core

/** Sends the event with its name, and its position id under the posSource key. */
fun AnalyticsEvent.fillEvent(name: String, posId: String, posSource: String): AnalyticsEvent =
    apply { EventLogger.log(this, name, posId, posSource) }
