package app.core

/** Reports one privacy vault event with its operation source; the block adds the rest. */
object PrivacyEventLogger {

    fun logEvent(action: String, source: String?, block: AnalyticsEvent.() -> Unit) {
        val event = AnalyticsEvent()
        event.category = "PrivacyFolder"
        event.setAction(action)
        event.setProperty(source ?: "", "operation_source")
        event.block()
        event.report()
    }
}
