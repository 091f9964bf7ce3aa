/*
 * Edits the title, artist, album and cover of one media item found by path in the fragment
 * arguments. bindViews fills the fields and stores each starting value in the field's tag, which
 * isTextChanged compares against to decide hasUnsavedChanges. A picked cover is held in
 * viewModel.coverUrl, observed to preview it, and only written when saving. For media not yet
 * edited, a cloud match runs in a coroutine and may show a card offering its title and artist.
 * Saving calls saveMediaInfo and then finishes the activity.
 */
package com.tordevio.v4.gui.fragment.media

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.CloudMatcher
import app.core.CoverLoader
import app.core.PlaybackManager2
import app.core.PlaylistManager
import app.core.SongMatchResult
import app.core.ThemeImageLoadListener
import app.core.GlideImageUtils
import app.core.NavigationUtils
import app.core.PlaybackReporter2
import app.core.SystemUtils
import com.tordevio.larkplayer.data.Album
import com.tordevio.larkplayer.eventbus.MediaUpdateEvent
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MediaInfoEditFragment : BaseMediaEditFragment() {

  private var mediaWrapper: MediaWrapper? = null
  @JvmField
  var originalTitle: String? = null
  @JvmField
  var originalArtist: String? = null
  @JvmField
  var editInfo: SongMatchResult? = null

  @JvmField
  var artistName: EditText? = null
  private var albumName: EditText? = null

  @JvmField
  var positionSource: String? = null

  val viewModel by viewModels<CloudMatcher>()
  /**
   * Set by the match branch of bindViews or by the first focusEditName call; while true,
   * focusEditName does nothing.
   */
  private var isFocusInitialized = false

  override fun getSourceName(): String = "media_info_edit"

  /**
   * Any of the three fields differing from its stored tag, or a picked cover not yet saved, counts
   * as unsaved.
   */
  override fun hasUnsavedChanges(): Boolean {
    return isTextChanged(editName) || isTextChanged(albumName) || isTextChanged(artistName)
      || viewModel.coverUrl.value != null
  }

  override fun getToolbarTitle(): String = context?.getString(R.string.edit_tags) ?: super.getToolbarTitle()

  override fun onPickCover() {
    super.onPickCover()
    // The event is reported on each tap, right after the picker is launched and before any image
    // is chosen.
    mediaWrapper?.let {
      PlaybackReporter2.reportTrackEvent(it, "click_change_media_cover", positionSource)
    }
  }

  override fun bindViews(view: View) {
    super.bindViews(view)
    // Re-runs updateCounter on focus change so the field tint switches between the focused and
    // unfocused colors.
    editName?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
      updateCounter(editName?.text.toString())
    }
    if (activity == null) {
      return
    }
    artistName = view.findViewById<EditText>(R.id.edit_artist_name)
    albumName = view.findViewById<EditText>(R.id.edit_album_name)
    val playingSongCover = view.findViewById<LPImageView>(R.id.cover)
    val btnMatch = view.findViewById<LPButton>(R.id.btn_change)
    val name = mediaWrapper?.title
    val artist = mediaWrapper?.joinedArtistNames.orEmpty()
    val album = mediaWrapper?.albumDisplay.orEmpty()
    // The tags keep the starting values that isTextChanged compares against.
    editName?.tag = name
    editName?.setText(name)
    NavigationUtils.tintEditText(editName)
    artistName?.setText(artist)
    artistName?.tag = artist
    NavigationUtils.tintEditText(artistName)
    albumName?.setText(album)
    albumName?.tag = album
    NavigationUtils.tintEditText(albumName)

    view.findViewById<TextView>(R.id.tv_file_path)?.let {
      it.text = mediaWrapper?.getOrLoadUri()?.path
    }

    btnMatch?.setOnClickListener {
      onPickCover()
    }
    playingSongCover?.setOnClickListener {
      onPickCover()
    }
    val coverMap = NavigationUtils.getDefaultCoverMap(1)
    CoverLoader.loadCoverWithColor(
      context,
      mediaWrapper,
      playingSongCover,
      1,
      null,
      ThemeImageLoadListener(playingSongCover, coverMap)
    )
    viewModel.coverUrl.observe(viewLifecycleOwner) {
      GlideImageUtils.loadCover(context, it, null, true, playingSongCover, null)
    }
    mediaWrapper?.let { wrapper ->
      if (!wrapper.isEdited && wrapper.playbackFlags != 1) {
        val layout = view.findViewById<View>(R.id.recommend_layout)
        val closeView = view.findViewById<View>(R.id.iv_recommend_close)
        val recommendEdit = view.findViewById<TextView>(R.id.tv_recommend_action)
        val mediaName = view.findViewById<TextView>(R.id.tv_recommend_title)
        val mediaArtist = view.findViewById<TextView>(R.id.tv_recommend_artist)
        closeView.setOnClickListener {
          layout.visibility = View.GONE
        }
        // Copies the matched title and artist into the fields; after that isInfoChanged returns
        // false, which disables this action through the listeners below.
        recommendEdit.setOnClickListener {
          PlaybackReporter2.reportTrackEvent(wrapper, "click_recommend_info_edit",
            if (positionSource == "now_playing") "now_playing" else "player"
          )
          editName?.setText(editInfo?.title)
          artistName?.setText(editInfo?.artist)
        }
        // Keeps the recommend action enabled only while the trimmed name or artist differs from
        // the match; for example a match "Song" against the field " Song " counts as equal.
        editName?.addTextChangedListener(afterTextChanged = {
          recommendEdit.isEnabled = isInfoChanged()
        })
        artistName?.addTextChangedListener(afterTextChanged = {
          recommendEdit.isEnabled = isInfoChanged()
        })
        // Marked before onActivityCreated calls focusEditName, so the keyboard is not shown on its
        // own when the recommendation flow is set up.
        isFocusInitialized = true
        // Runs on the view lifecycle, so it is cancelled with the view. A null match leaves the
        // card hidden, and the card only appears when the match differs from the current fields.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
          val info = viewModel.matchSongInfo(wrapper) ?: return@launch
          editInfo = info
          if (isInfoChanged()) {
            mediaName.text = info.title
            mediaArtist.text = info.artist
            layout.visibility = View.VISIBLE
            PlaybackReporter2.reportExposure(wrapper, "show_recommend_info_edit",
              if (positionSource == "now_playing") "now_playing" else "player"
            )
          }
        }
      }
    }
  }

  override fun isPlayListMode(): Boolean = false
  @JvmField
  var isInfoChanged = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      mediaWrapper = PlaylistManager.getMediaByPath(it.getString(KEY_MEDIA_INFO))
      positionSource = it.getString(KEY_POSITION_SOURCE)
    }
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_media_info_edit, container, false)
  }

  override fun focusEditName() {
    if (isFocusInitialized){
      return
    }
    super.focusEditName()
    isFocusInitialized = true
  }

  override fun onBeforeSave() {
    val wp = mediaWrapper ?: return
    val ctx = activity ?: return
    // Finishes the activity after saveMediaInfo returns, whether or not it found the stored media.
    lifecycleScope.launch {
      saveMediaInfo(this@MediaInfoEditFragment, wp, viewModel.coverUrl.value)
      ctx.finish()
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The picked image becomes the pending cover, shown at once and written on save.
    if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
      viewModel.coverUrl.value = data?.data?.toString()
    }
  }

  /**
   * Also stores the result in the isInfoChanged field. Trimmed text is compared, so surrounding
   * spaces alone do not count as a change.
   */
  fun isInfoChanged(): Boolean {
    isInfoChanged = editInfo?.title?.trim() != editName?.text?.toString()?.trim()
        || editInfo?.artist?.trim() != artistName?.text?.toString()?.trim()
    return isInfoChanged
  }

  companion object {
    const val MAX_VALUE = 0
    const val KEY_MEDIA_INFO = "arg_media_info"
    const val KEY_POSITION_SOURCE = "position_source"

    /**
     * Reloads the stored media by the edited item's uri and returns null without writing when none
     * is found. Values come from the fragment's fields, trimmed.
     */
    suspend fun saveMediaInfo(fragment: MediaInfoEditFragment, data: MediaWrapper, coverUrl: String?): MediaWrapper? {
      val oldMedia = PlaylistManager.getMediaByUri(data.getOrLoadUri()) ?: return null
      val artist = fragment.artistName?.text.toString().trim()
      val album = fragment.albumName?.text.toString().trim()
      oldMedia.isEdited = true
      oldMedia.title = fragment.editName?.text.toString().trim()
      // When the typed artist differs from the joined names, the artist list is cleared so the
      // plain artistName applies; for example joined "A, B" and typed "A" clears the list and
      // stores "A".
      if (artist != oldMedia.joinedArtistNames) {
        oldMedia.artists = null
      }
      if (album != oldMedia.albumDisplay) {
        oldMedia.album = Album()
      }
      // An empty or null coverUrl keeps the existing cover.
      if (!TextUtils.isEmpty(coverUrl)) {
        oldMedia.coverUrl = coverUrl
      }
      // The match title is cleared and playbackFlags reset to 0, along with storing the typed
      // artist and album.
      oldMedia.matchedTitle = ""
      oldMedia.playbackFlags = 0
      oldMedia.artistName = artist
      oldMedia.albumName = album
      // Persists only the listed columns of the updated media.
      PlaylistManager.updateMediaFields(
        oldMedia,
        arrayOf(
          "is_edit",
          "title",
          "artist_list_json",
          "album_id",
          "album_action",
          "album_cover",
          "album_name",
          "cover_url",
          "matche_title",
          "match_status",
          "artist",
          "album"
        ))
      return oldMedia.apply {
          // The player copy is refreshed and the change is posted.
          PlaybackManager2.notifyMediaUpdated(this)
          SystemUtils.postEvent(MediaUpdateEvent(this.getOrLoadUri().toString(), 0))
      }
    }
  }
}
