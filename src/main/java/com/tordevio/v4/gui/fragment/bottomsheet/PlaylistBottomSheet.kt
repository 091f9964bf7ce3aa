/*
 * Builds the options sheet for a playlist-like source from its fragment arguments. "source" picks
 * which operations appear, "type" picks song or video wording and whether a header is shown, and
 * "playlist_name" and "media_count" fill that header. Each row carries a PlaylistSheetAction
 * holding this fragment and an index. bindHeadView also sets the shared view model's name and
 * title and clears its subtitle.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.view.View
import com.tordevio.larkplayer.gui.dialogs.EditPlaylistDialog
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.mixlist.BottomSheetListFragment
import app.core.ActionListener
import app.core.Analytics3
import app.core.AppHelper2
import app.core.ClickHandler3
import app.core.PlaybackSettings
import app.core.PlaylistSheetAction
import app.core.PlaylistViewModel
import app.core.SheetItemBean
import androidx.fragment.app.viewModels
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlaylistBottomSheet: BottomSheetListFragment<SheetItemBean>() {

  @JvmField
  var actionListener: ActionListener? = null
  private var titleView : LPTextView? = null
  private var subtitleView: LPTextView? = null
  private var editView: LPImageView? = null
  @JvmField
  var editDialog: EditPlaylistDialog? = null

  /**
   * Created lazily by viewModels(), so the view model is scoped to this fragment and obtained on
   * the first read of playlistViewModel.
   */
  private val viewModelLazy: Lazy<PlaylistViewModel> = viewModels()

  override fun getListItems(): ArrayList<SheetItemBean> {
    val source = arguments?.getString("source", "")
    // Missing arguments leave type null, which matches neither 0 nor 1, so the add row then says
    // songs and the manage row is left out.
    val type = arguments?.getInt("type", 1)
    val editable = PlaybackSettings.isPlaylistEditable(source)
    // Rows appear in a fixed order: add, manage, arrange, delete playlist, hide folder, delete
    // artist, delete album, with action indexes 0, 6, 1, 2, 5, 3, 4.
    val operations = arrayListOf<SheetItemBean>()
    if (PlaybackSettings.isAddSongsEnabled(source)) {
      val addItem = SheetItemBean(
        if (type == 0) R.string.add_videos
        else R.string.add_songs, R.drawable.ic_add_round, 0, PlaylistSheetAction(this, 0), 12
      )
      operations.add(addItem)
    }
    val manage =
      SheetItemBean(R.string.manage, R.drawable.ic_select, 0, PlaylistSheetAction(this, 6), 12)
    // Manage is built on every call but only added for type 1.
    if (type == 1) operations.add(manage)
    if (editable) {
      operations.add(
        SheetItemBean(R.string.arrange, R.drawable.ic_arrange, 0, PlaylistSheetAction(this, 1), 12)
      )
      operations.add(
        SheetItemBean(R.string.delete_playlist_title, R.drawable.ic_trash, 0, PlaylistSheetAction(this, 2), 12)
      )
    }
    if (source in AppHelper2.newMutableList(arrayOf("audio_folders", "audio_folders_detail"))) {
      operations.add(
        SheetItemBean(R.string.hide_folder, R.drawable.ic_hide, 0, PlaylistSheetAction(this, 5), 12)
      )
    }
    if (PlaybackSettings.isArtistSource(source)) {
      operations.add(
        SheetItemBean(R.string.delete_artist, R.drawable.ic_trash, 0, PlaylistSheetAction(this, 3), 12)
      )
    }
    if (PlaybackSettings.isAlbumSource(source)) {
      operations.add(
        SheetItemBean(R.string.delete_album, R.drawable.ic_trash, 0, PlaylistSheetAction(this, 4), 12)
      )
    }
    return operations
  }

  override fun transformItems(items: List<SheetItemBean>?): List<*>? {
    return items?.let {
      Analytics3.createItems(BottomSheetItemViewHolder::class.java, it)
    }
  }

  override fun getHeadLayoutId(): Int? {
    // A header is used for any type other than 1, including when arguments are missing. For
    // example, type 0 gets the video playlist header and type 1 gets none.
    return if (arguments?.getInt(
        "type",
        1
      ) != 1
    ) R.layout.bottom_sheet_video_playlist_header
    else null
  }

  override fun bindHeadView(view: View) {
    val source = arguments?.getString("source", "")
    val playlist_name = arguments?.getString("playlist_name", "") ?: ""
    val mediaCount = arguments?.getInt("media_count", 0) ?: 0
    val type = arguments?.getInt("type", 1)
    with(playlistViewModel) {
      this.playlistName = playlist_name
      this.titleData.setValue(playlist_name)
      this.subtitleData.setValue(null)
    }
    titleView = view.findViewById<LPTextView>(R.id.tv_title)
    subtitleView = view.findViewById<LPTextView>(R.id.tv_subtitle)
    editView = view.findViewById(R.id.iv_edit)
    titleView?.text = playlist_name
    // With media_count 3, getQuantityString picks the plural form for 3 and formats 3 into it;
    // type 1 uses the songs plural and any other type the videos one.
    val res = if (type == 1) R.plurals.daily_playlist_detail_songs
    else R.plurals.videos_quantity
    val subtitle: String? = activity?.resources?.getQuantityString(res, mediaCount, mediaCount)
    subtitleView?.text = subtitle
    editView?.setOnClickListener(ClickHandler3(this, playlist_name, type, source, 3))
  }

  companion object {
    const val VIEW_TYPE: Int = 0
  }

  val playlistViewModel : PlaylistViewModel
    get() = viewModelLazy.value as PlaylistViewModel
}
