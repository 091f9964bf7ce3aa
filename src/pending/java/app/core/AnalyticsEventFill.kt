package app.core

/** Sets the event's name and stores its position id under the posSource key. */
fun AnalyticsEvent.fillEvent(name: String, posId: String, posSource: String): AnalyticsEvent =
    setAction(name).setProperty(posId, posSource)
