package app.core

/** Click reports of the home shortcuts that start a playlist. */
object AppActions {

    fun logPlaylistDefaults(action: String, playlistSource: String?, positionSource: String?) {
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction(action)
        event.setProperty(playlistSource ?: "", "playlist_source")
        event.setProperty(positionSource ?: "", "position_source")
        event.report()
    }
}
