package app.core

import android.os.Bundle

/**
 * The measurement listener that a [DelegateListenerSet] registers: hands each event with an origin
 * on to the set's holder as a name, a time and the event's params.
 */
class MeasurementEventRelay(private val owner: DelegateListenerSet) : DataSourceContract {

    override fun onEvent(timestamp: Long, params: Bundle?, origin: String?, name: String?) {
        if (origin == null) {
            return
        }
        val extras = Bundle()
        extras.putString("name", name)
        extras.putLong("timestampInMillis", timestamp)
        extras.putBundle("params", params)
        (owner.secondary as ObjectHolder).onAnalyticsEvent(3, extras)
    }
}
