/*
 * Shows the videos of one playlist, found by name, with an optional add-videos row after them.
 * loadPlaylistInfo fetches the playlist, toList turns its media into adapter rows through
 * createMediaItems, and the toolbar methods show and refresh the title. While the page is visible
 * it listens for playback mode changes and posts each one to the main thread. A returned result
 * scrolls the list to the video whose URL came back.
 */
package com.tordevio.v4.gui.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment
import com.tordevio.v4.gui.mixlist.viewholder.AddVideosViewHolder
import com.tordevio.v4.gui.model.PlaylistInfo
import com.google.android.material.appbar.MaterialToolbar
import app.core.AnalyticsEvent
import app.core.ItemData
import app.core.MainThreadExecutor
import app.core.MediaFactory
import app.core.ModeChangeListener
import app.core.NavigationUtils
import app.core.PlaybackManager2
import app.core.PlaybackSettings
import app.core.PlaylistExposureTask
import app.core.PlaylistManager
import app.core.ReportBuilder
import app.core.UiRunnable
import app.core.VideoUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoPlaylistFragment : AbsPlaylistFragment(), ModeChangeListener {

  private var toolbar: Toolbar? = null

  /**
   * Sets songsCount before building rows so the trailing add row carries the current count. For
   * example, 5 videos give 5 media rows plus 1 add row when adding is enabled for this source.
   */
  override fun toList(list: List<MediaWrapper>): List<ItemData> {
    val items =
      ArrayList<ItemData>()
    songsCount = list.size
    items.addAll(createMediaItems(list))
    if (PlaybackSettings.isAddSongsEnabled(sourceName)) {
      items.add(
        ItemData(
          AddVideosViewHolder::class, PlaylistInfo(
            playlistName = playlistName, songsCount = songsCount
          ), sourceName, null
        )
      )
    }
    return items
  }

  override fun getDefaultSource() = "created"

  override fun getPlaylistType() = 0

  fun getEmptyViewRes(): Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun createMediaItems(listSongs: List<MediaWrapper>): ArrayList<ItemData> {
    // Exposure tracking uses the loaded playlist info when present, or else a fallback built from
    // the name and the given list.
    val task = PlaylistExposureTask(playlistInfo ?: PlaylistInfo(null, playlistName, listSongs),
      this)
    return MediaFactory.createVideoItems(
      listSongs, sourceName, task,
      3, 16
    ) as ArrayList<ItemData>
  }

  /**
   * A missing playlist yields an empty media list, the fragment's own name and a null description
   * rather than an error.
   */
  override fun loadPlaylistInfo(): PlaylistInfo {
    val playlist =
      PlaylistManager.getPlaylist(0, playlistName)
    val mediaList =
      playlist?.playableMediaList ?: ArrayList()
    val playlistName = playlist?.name ?: this.playlistName
    val description = playlist?.description
    return PlaylistInfo(
      null,
      playlistName,
      mediaList, null,
      null, null, description
    )
  }

  fun getLoadingViewRes(): Int = 0

  override fun initToolbar(mainView: View) {
    toolbar = mainView.findViewById(R.id.main_toolbar)
    // Falls back from the fragment's name to the loaded info's name, then to an empty title.
    toolbar?.setTitle(playlistName ?: (playlistInfo?.playlistName ?: ""))
    val mMoreView = mainView.findViewById<LPImageView>(R.id.more)
    // Throws if the layout has no view with id more.
    bindSelectButton(mMoreView!!)
  }

  override fun updateTitle() {
    val name = playlistInfo?.playlistName ?: ""
    // Skips the toolbar update when the shown name has not changed.
    if (this.displayedName == name) {
      return
    }
    displayedName = name
    toolbar?.setTitle(name)
  }

  override fun getExtraParams(): ReportBuilder {
    val event = AnalyticsEvent()
    event.setProperty(playlistName, "playlist_name")
    return event
  }

  override fun getPageName(): String? = "/video/playlist/detail"

  override fun getToolbar(): Toolbar? {
    // Before initToolbar runs, the toolbar is looked up directly in the view, and the result is
    // null if there is no view yet.
    return toolbar ?: view?.findViewById<MaterialToolbar>(R.id.main_toolbar)
  }

  override fun onResultReceived(resultCode: Int, data: Intent?) {
    data ?: return
    val activity = activity ?: return
    val url = data.getStringExtra(
      "KEY_MEDIA_URL"
    )
    var position = -1
    // Finds the first row whose media URL equals the returned one, so that row can be scrolled
    // into place for the shared element transition.
    for (i in adapter.currentList.indices) {
      val item = (adapter.currentList[i] as? ItemData)?.data
      val media = if (item is MediaWrapper) {
        item
      } else {
        null
      }
      if (media?.playableUriString == url) {
        position = i
        break
      }
    }
    recyclerView.scrollToPosition(position)
    // Postpones the shared element transition until the recycler view has laid out that position.
    VideoUtils.postponeSharedElementTransition(
      activity,
      recyclerView, position
    )
  }

  public override fun endVisibleTracking() {
    super.endVisibleTracking()
    // Registration lasts only while the page is visible, paired with startVisibleTracking below.
    PlaybackManager2.clearModeChangeListener()
  }

  public override fun startVisibleTracking() {
    super.startVisibleTracking()
    PlaybackManager2.addModeChangeListener(this)
  }

  override fun onModeChanged(isAudio: Boolean, animated: Boolean) {
    // Mode changes may arrive off the main thread, so the UI work is posted to it.
    MainThreadExecutor.post(UiRunnable(this, isAudio, 4))
  }

  override fun onUpdate() {
    val info = playlistInfo ?: return
    val source =
      sourceName
    val appendTitle = info.playlistName
    val total = info.songsCount
    // Opens the add-videos screen with the "more" entry label, the playlist name and its count,
    // using 0 when the count is unknown.
    NavigationUtils.openAddVideos(
      context, source,
      "more", appendTitle, total ?: 0
    )
  }

  companion object {
    const val defaultIndex = 0
  }

  override fun getLayoutRes(): Int = R.layout.fragment_video_playlist
}
