/*
 * Shows the details of one media item. onCreate reads the item from the "arg_media_info" argument,
 * and onActivityCreated titles the toolbar by its media type and installs the toolbar as the
 * action bar. startVisibleTracking re-reads the item from PlaylistManager by its uri, then fills
 * the text fields and the cover. For media type 1 only, the options menu adds an Edit action that
 * goes through onOptionsItemSelected to the edit screen. mediaWrapper is the state all of these
 * share.
 */
package com.tordevio.v4.gui.fragment.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.ClickUtils
import app.core.CoverLoader
import app.core.NavigationUtils
import app.core.PlaylistManager
import app.core.ScreenUtils
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseFragment
import java.io.File
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MediaInfoFragment : BaseFragment() {

  /**
   * Set from the arguments in onCreate and replaced in startVisibleTracking when PlaylistManager
   * has an entry for the same uri; it stays null if the argument is absent.
   */
  private var mediaWrapper: MediaWrapper? = null

  override fun getPageName(): String? {
    return null
  }

  override fun startVisibleTracking() {
    super.startVisibleTracking()
    // Runs on every start of visible tracking, so the fields show the current PlaylistManager
    // entry; if the lookup returns null, the fields and mediaWrapper keep their previous values.
    view?.let { view ->
      (PlaylistManager.getMediaByUri(mediaWrapper?.getOrLoadUri())?.also { mediaWrapper = it })?.let { mediaWrapper ->
        view.findViewById<TextView>(R.id.file_name_value).text = mediaWrapper.title
        view.findViewById<TextView>(R.id.artist_name_value).text = mediaWrapper.joinedArtistNames
        view.findViewById<TextView>(R.id.album_name_value).text = mediaWrapper.albumDisplay
        view.findViewById<TextView>(R.id.duration_value).text = mediaWrapper.durationText
        view.findViewById<TextView>(R.id.file_path_value).text = mediaWrapper.getOrLoadUri()?.path
        // The size is read from disk at the item's path; File.length gives 0 for a file that does
        // not exist, so the formatter is then given 0.
        view.findViewById<TextView>(R.id.size_value).text = SystemUtils.formatFileSize(File(mediaWrapper.getOrLoadUri()?.path).length())
        val coverView = view.findViewById<ImageView>(R.id.cover)
        // Only audio shows the cover, though loadCover is still called for video items.
        coverView.visibility = if (mediaWrapper.isAudio()) View.VISIBLE else View.GONE
        CoverLoader.loadCover(context, mediaWrapper, coverView, 1, null, null, false)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setHasOptionsMenu(true)
    view?.let { view ->
      val toolbar = view.findViewById<Toolbar>(R.id.main_toolbar)
      // Media type 1 gets the song title; any other type, or a null item, gets the video title.
      toolbar.setTitle(getString(if (mediaWrapper?.mediaType == 1) R.string.song_info else R.string.video_info))
      (activity as? AppCompatActivity)?.let { activity ->
        activity.setSupportActionBar(toolbar)
        ScreenUtils.adjustToolbar(toolbar, activity)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      mediaWrapper = it.getParcelable<MediaWrapper>("arg_media_info")
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Matches the title rule: only media type 1 is offered the Edit action.
    if (mediaWrapper?.mediaType != 1) {
      return
    }
    inflater.inflate(R.menu.menu_title, menu)
    menu.findItem(R.id.title)?.let { item ->
      activity?.let { activity ->
        val textView = LayoutInflater.from(activity).inflate(R.layout.menu_action_text, null) as TextView
        textView.text = activity.getString(R.string.edit)
        ClickUtils.setClickListener(textView) { onOptionsItemSelected(item) }
        item.setActionView(textView)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?)
  = inflater.inflate(R.layout.fragment_media_info, container, false)

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.title -> {
        NavigationUtils.openMediaInfoEdit(activity, mediaWrapper, arguments?.getString("position_source"), "media_info")
      }
    }
    // Returns false even after opening the edit screen.
    return false
  }

  override fun onBackPressed() = false
}
