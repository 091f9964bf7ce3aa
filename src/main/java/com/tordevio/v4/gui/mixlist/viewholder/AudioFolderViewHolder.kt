/*
 * An audio folder row. It shows the folder name, an optional tag, the song count and a nested list
 * previewing the folder's first songs. A click opens the folder in an AudioFilesFragment hosted by
 * a container activity. The multi-select screen is started by openMultipleOperation, which reads
 * the owning AudioFolderFragment through the extra. That method shares the fragment's full folder
 * list through the AudioFolderOperationViewModel singleton, then dispatches a deep link that
 * carries the tapped folder's index and the first visible position.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.v4.gui.fragment.AudioFolderFragment
import com.tordevio.v4.gui.fragment.playlist.AudioFilesFragment
import app.core.ActivityStarter
import app.core.Analytics3
import app.core.AudioFolderExtraInfo
import app.core.AudioFolderOperationViewModel
import app.core.PlaylistDialogFactory
import app.core.EventParams
import app.core.AppUtils6
import app.core.FragmentSource
import app.core.HolderLongClickListener
import app.core.ItemData
import app.core.ListItemViewHolder
import app.core.MediaFolderItem
import app.core.MediaListAdapter
import app.core.ClickHandler2
import app.core.FolderTagUtils
import app.core.ViewUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class AudioFolderViewHolder(context: Context, itemView: View) : ListItemViewHolder(context, itemView) {

    val titleView: TextView = itemView.findViewById(R.id.title)
    val tagView: ImageView = itemView.findViewById(R.id.iv_tag)
    val songCountView: TextView = itemView.findViewById(R.id.tv_song_count)
    /**
     * A nested RecyclerView with a vertical LinearLayoutManager that shows the preview songs.
     */
    val mediaList: RecyclerView = itemView.findViewById(R.id.rv_medias)

    init {
        val iconView: AppCompatImageView = itemView.findViewById(android.R.id.icon)
        itemView.setOnClickListener(ClickHandler2(12, this))
        itemView.setOnLongClickListener(HolderLongClickListener(this, 4))
        mediaList.layoutManager = LinearLayoutManager(itemView.context)
        // Keeps the nested list from taking focus in touch mode.
        mediaList.isFocusableInTouchMode = false
    }

    override fun onBindData(data: Any?) {
        bindFolder(data as MediaFolderItem?)
    }

    open fun bindFolder(folder: MediaFolderItem?) {
        // A null folder leaves every view as the previous bind set it.
        if (folder != null) {
            titleView.text = folder.name
            val path = folder.file.path
            // The returned flag drives the tag's visibility on the next line.
            val showTag = FolderTagUtils.bindFolderTag(
                tagView,
                path,
                null
            )
            tagView.setVisibility(if (showTag) View.VISIBLE else View.GONE)
            // A folder with a null list gets null text.
            songCountView.text = folder.dataList?.size?.toString()

            // Preview only the first two songs of the folder
            folder.dataList?.take(2)?.map {
                // Each preview song is wrapped with PlaylistMediaHolder as its holder class and no
                // extra data.
                ItemData(
                    PlaylistMediaHolder::class,
                    it,
                    null,
                    null
                )
            }?.let {
                // A new MediaListAdapter replaces the previous one on every bind that has a list.
                val adapter = MediaListAdapter(context)
                mediaList.adapter = adapter
                adapter.submitList(it)
            }
        }
    }

    /**
     * Logs the click with the folder's name and count, then opens the files screen for the folder.
     */
    open fun openFolder() {
        val folder = item as MediaFolderItem?
        Analytics3.logPlaylistWithCallback(
            "click_playlist",
            "audio_folders",
            playlistName = folder?.name,
            count = folder?.num
        )
        val title = folder?.name
        // canonicalPath resolves "." and ".." segments and links, so the files screen receives a
        // normalized path.
        val canonicalPath = folder?.file?.canonicalPath
        val bundle = Bundle()
        val fragment: Fragment = AudioFilesFragment()
        bundle.putString("folder_name", title!!)
        bundle.putString("folder_path", canonicalPath!!)
        fragment.arguments = bundle
        ActivityStarter.startActivity(context, PlaylistDialogFactory.createContainerIntent(context, fragment, null))
    }

    open fun openMultipleOperation(view: View) {
        // Returns early when the extra carries no operation, when no folder is bound, or when the
        // fragment is not attached to an activity.
        val operation = extra.let { it as? AudioFolderExtraInfo }?.operation ?: return
        val folder = item as MediaFolderItem? ?: return
        // The operation must be an AudioFolderFragment; any other type throws ClassCastException.
        val fragment = operation as AudioFolderFragment
        val activity = fragment.activity ?: return
        val folders = fragment.adapter.currentList.mapNotNull {
            (it as? ItemData)?.data as? MediaFolderItem
        }
        // The value is an adapter position limited to rows that hold a MediaFolderItem. Index, by
        // contrast, counts only within the filtered folders list.
        val firstIndex = ViewUtils.findFirstVisiblePosition(fragment.recyclerView) {
            (fragment.adapter.currentList.getOrNull(it) as? ItemData)?.data is MediaFolderItem
        }
        // Folders are matched by path. For example, with folders [A, B, C] and this row showing B,
        // index is 1. With no match, indexOfFirst gives -1.
        val index = folders.indexOfFirst {
            it.file.path == folder.file?.path
        }
        // The folders must be stored before the deep link is dispatched, so the target screen can
        // read them from the shared view model.
        AudioFolderOperationViewModel.instance.setSelectedFolders(folders)
        val builder = AppUtils6.buildDeepLink("larkplayer://audio_folder/multiple_operation")
        builder.extraBundle = Bundle().apply {
            putIntArray("anim_array_key", FragmentSource.STANDARD_ANIM)
            putBoolean("mini_player_key", false)
            putInt("index", index)
            // A negative first-visible result is stored as 0.
            putInt("first_visible", if (firstIndex >= 0) firstIndex else 0)
            putString("key_source", "audio_folders")
        }
        Analytics3.dispatchInterceptors(activity, EventParams(builder))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
