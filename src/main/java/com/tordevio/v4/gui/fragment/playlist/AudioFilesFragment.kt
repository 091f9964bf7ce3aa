/*
 * Shows the audio files that sit directly in one folder as a playlist, and lets the user hide that
 * folder. onViewCreated reads the folder name and path from the arguments before the base
 * onViewCreated runs. loadPlaylistInfo matches each file's canonical parent directory against
 * folderPath and sorts the result. bindHeaderView adds a folder tag icon. onReset hides the
 * folder, adds it to the scan filter, notifies the "audio_folders" source, then logs the action
 * and leaves the screen.
 */
package com.tordevio.v4.gui.fragment.playlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.Analytics3
import app.core.AppPrefs
import app.core.AppUtils
import app.core.CoverBitmapTarget
import app.core.TaskAction
import app.core.HiddenFolders
import app.core.MediaRepository
import app.core.FolderTagUtils
import app.core.PlaylistManager
import app.core.SortComparator
import app.core.ToastUtils
import app.core.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.model.PlaylistInfo
import java.io.File
import java.io.IOException
import java.util.Locale
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioFilesFragment : AbsPlaylistFragment() {

  /**
   * Display name from the "folder_name" argument, empty when absent; becomes the playlist name.
   */
  var folderName: String? = null

  /**
   * Folder from the "folder_path" argument, compared case-insensitively with each file's canonical
   * parent path.
   */
  var folderPath: String? = null

  companion object {

    const val DEFAULT_TYPE = 0
  }

  override fun getDefaultSource() = "audio_folders"

  override fun getHeaderLayoutRes() = R.layout.audio_folder_header_playlist

  @Throws(IOException::class)
  override fun loadPlaylistInfo(): PlaylistInfo {
    // A media without a uri path becomes "", whose File has no parent, so equals gets null and the
    // entry is dropped. Example: "/sdcard/Music/a.mp3" has parent "/sdcard/Music" and matches a
    // folderPath of "/SDCARD/music".
    val medias = PlaylistManager.INSTANCE.getMediaList(false).filter {
      val path = it?.orLoadUri?.path ?: ""
      // canonicalPath can throw IOException, which is why the method is declared @Throws.
      folderPath.equals(File(path).parentFile?.canonicalPath, ignoreCase = true)
    }.sortedWith(SortComparator(21)).toMutableList()
    return PlaylistInfo(playlistName = folderName, medias = medias)
  }

  override fun getPlaylistType() = 1

  override fun showTips(type: Int) {
    super.showTips(type)
    emptyContainer?.findViewById<Guideline>(R.id.guide)?.setGuidelinePercent(0.1f)
    // Replaces the base tips text with the folder-specific message.
    emptyContainer?.findViewById<TextView>(R.id.tv_tips_content)?.setText(R.string.no_folder_found)
    emptyContainer?.findViewById<LPImageView>(R.id.iv_tips_image)?.apply {
      isVisible = true
      setImageResource(R.drawable.pic_folder_empty)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Both fields are set before super.onViewCreated so they are ready when the base setup runs;
    // missing arguments become "".
    folderName = arguments?.getString("folder_name") ?: ""
    folderPath = arguments?.getString("folder_path") ?: ""
    super.onViewCreated(view, savedInstanceState)
  }

  override fun loadCoverImage() {
    val ctx = activity ?: return
    viewLifecycleOwner.lifecycleScope
    val medias = mediaList
    val callback = TaskAction(11, ctx, this)
    // Null when mediaList is null; otherwise pickListCover chooses the cover from the list.
    val cover = medias?.let { MediaWrapperUtils.pickListCover(it) }
    medias?.firstOrNull()?.playableUriString
    val target = CoverBitmapTarget(callback)
    // Glide rejects a destroyed activity, so loading is skipped while the activity is finishing or
    // destroyed.
    if (!ctx.isFinishing && !ctx.isDestroyed) {
      // Loads a still bitmap (GIF animation off), caches the source data, and disables hardware
      // bitmaps so the result is a software bitmap whose pixels can be read in the callback.
      Glide.with(ctx).asBitmap().load(cover)
        .set(GifOptions.DISABLE_ANIMATION, true)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)
        .into(target)
    }
  }

  override fun bindHeaderView(headerView: View?) {
    super.bindHeaderView(headerView)
    headerView?.findViewById<ImageView>(R.id.iv_tag)?.let {
      // The tag icon is visible only when bindFolderTag reports that it bound a tag.
      it.isVisible = FolderTagUtils.bindFolderTag(it, folderPath ?: "", null)
    }
  }

  override fun onReset() {
    // Runs only with a folder path; onViewCreated sets it to at least "".
    folderPath?.let {
      HiddenFolders.setHidden(1, it, true)
      // Hidden folders are excluded from future media scans
      val filterFolders = AppPrefs.getFolderFilter("key_scan_filter_folder")
      // Lowercased with Locale.ENGLISH so the stored entry does not depend on the device locale.
      filterFolders.add(it.lowercase(Locale.ENGLISH))
      AppPrefs.saveUniqueList("key_scan_filter_folder", filterFolders)
      MediaRepository.lock.getSharedComponent().notifyPositionSource("audio_folders", true)
      ToastUtils.showLongToast(R.string.audio_folder_hide_success)
      // Null when no playlist info is loaded, in which case the log gets no count.
      val count = playlistInfo?.medias?.size
      Analytics3.logPlaylistOptional("click_hide", sourceName, playlistName = folderName, count = count)
      // Leaves the screen, whose folder is now hidden.
      activity?.onBackPressed()
    }
  }
}
