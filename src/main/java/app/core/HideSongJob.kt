/*
 * Hides the controller's current media item through hideMediaCoroutine, passing its history
 * source. It then builds a click_hidden_song event, lets PlayDetailReporter fill it from the
 * controller, and reports it.
 */
package app.core

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Hides the controller's song, shows a toast and reports the click.
 */
class HideSongJob(
    private val owner: PlayerSheetController
) {
    suspend fun run() {
        val controller = owner
        hideMediaCoroutine(listOf(controller.mediaWrapper), true, controller.playerSettings.historySource as ItemStore)
        ToastUtils.showShortToast(R.string.hide_success)
        val filler = PlayDetailReporter(controller, 1)
        val event = AnalyticsEvent()
        event.category = "Click"
        event.setAction("click_hidden_song")
        event.setProperty("play_detail_more", "position_source")
        filler.invoke(event)
        event.report()
    }
}
