package app.core

/**
 * Told when the playback bar's state changes, so a list can make room for the bar.
 */
interface PlayerListener3 {
    fun onStateChanged(position: Int, count: Int) {}
}
