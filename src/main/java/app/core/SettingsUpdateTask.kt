/*
 * Applies settings received from the peer on an HTTP/2 connection. Under the writer lock and then
 * the connection lock, it merges the new values over peerSettings, computes the change in
 * defaultedValue, swaps peerSettings in, queues a SettingsApplyTask and writes through
 * writer.applySettings. After the locks are released, every active stream's writeWindow moves by
 * that change.
 */
package app.core

import java.io.IOException

class SettingsUpdateTask(name: String, private val owner: FrameReader, private val settings: IndexedValueSet) : PreferenceItem(name, true) {
    private val replace = false

    override fun getDuration(): Long {
        var streams: Array<Http2Stream>? = null
        val delta: Long
        val newSettings: IndexedValueSet
        // Holding the writer lock across both the swap and applySettings stops other writes on
        // this writer from landing between them.
        synchronized(owner.connection.writer) {
            synchronized(owner.connection) {
                val tempSettings = owner.connection.peerSettings
                // replace is always false, so the values are merged, and those in settings
                // override the current ones.
                newSettings = if (replace) settings else IndexedValueSet().apply {
                    mergeFrom(tempSettings)
                    mergeFrom(settings)
                }
                // Worked example: a change from 65535 to 131070 gives a delta of 65535.
                delta = (newSettings.defaultedValue.toLong() - tempSettings.defaultedValue.toLong())
                // Streams are copied only when the value changed and some are active, and the
                // update runs after the locks are released.
                streams = if ((delta != 0L && !owner.connection.activeStreams.isEmpty())) owner.connection.activeStreams.values.toTypedArray() else null

                owner.connection.peerSettings = newSettings
                owner.connection.settingsQueue.schedule(SettingsApplyTask("${owner.connection.connectionName} onSettings", owner, newSettings), 0)
            }

            try {
                owner.connection.writer.applySettings(newSettings)
            } catch (e: IOException) {
                // A write failure fails the whole connection instead of throwing from here.
                owner.connection.failConnection(e)
            }
        }

        if (streams != null) {
            streams!!.forEach { stream ->
                synchronized(stream) {
                    stream.writeWindow += delta
                    // Waiters are woken only when the window grows, since only then can a blocked
                    // writer continue.
                    if (delta > 0) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }

        return -1L
    }
}
