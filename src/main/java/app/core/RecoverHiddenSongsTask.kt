/*
 * Collects the media wrappers of the view model's selected items and reports a recover click event
 * for them through the handler. It then refreshes those media in the history source and reloads
 * the list.
 */
package app.core

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel

suspend fun RecoverHiddenSongsTask(fragment: HiddenListViewModel) {
    val selectedItems = mutableListOf<ItemData>()
    for (item in fragment.defaultItems) {
        val extra = item.extra as? SelectionExtra
        if (extra?.selected == true) {
            selectedItems.add(item)
        }
    }

    val wrappers = selectedItems.mapNotNull { it.data as? MediaWrapper }

    val event = AnalyticsEvent()
    event.category = "Click"
    event.setAction("recover_hidden_song")
    event.setProperty("hidden_songs_list", "position_source")
    ClickActionHandler2(22, wrappers).invoke(event)
    event.report()

    MediaRepository.lock.getSharedComponent().historySource.refreshMedia(wrappers, false)

    fragment.loadData(true)
}
