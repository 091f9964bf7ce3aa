/*
 * Binds one playlist row, showing its title, media count, up to two preview items, a cover and an
 * optional tag icon, and handles clicks and long presses on it. updateItemViews does all the
 * drawing and is also reached through onBindData. A click reads the hosting MainPlaylistFragment's
 * list and scroll state, then dispatches a deep link to the multi-operation page. A long press
 * passes to PlaylistOperations, and subclasses change the outcome through getPlaylistType and
 * placeHolderId.
 */
package com.tordevio.v4.gui.mixlist.viewholder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.v4.gui.fragment.MainPlaylistFragment
import app.core.Analytics3
import app.core.ClickHandler2
import app.core.EventParams
import app.core.FragmentSource
import app.core.GlideImageUtils
import app.core.HolderLongClickListener
import app.core.ItemData
import app.core.ListItemViewHolder
import app.core.MediaListAdapter
import app.core.Pair2
import app.core.PlaybackSettings
import app.core.PlaylistOptions
import app.core.PlaylistMultipleOperation
import app.core.PlaylistOperations
import app.core.SystemUtils
import app.core.ThemeImageLoadListener
import app.core.ViewUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class PlaylistViewHolder(context: Context, itemView: View) :
    ListItemViewHolder(context, itemView) {

    /**
     * Subclasses override this value; it is passed to both PlaylistOperations calls in
     * showItemMenu.
     */
    open fun getPlaylistType(): Int = -1

    /**
     * A null value means the cover load gets no placeholder drawable.
     */
    open val placeHolderId: Int?
        get() = null

    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    /**
     * The subtitle, media list and title tag are nullable because a layout may omit them, so every
     * use of them is null-safe.
     */
    val subtitleView: TextView? = itemView.findViewById(R.id.tv_subtitle)
    val coverView: LPImageView = itemView.findViewById(R.id.iv_cover)
    val countView: TextView = itemView.findViewById(R.id.tv_count)
    val mediaRecycler: RecyclerView? = itemView.findViewById(R.id.rv_medias)
    val titleTagView: LPImageView? = itemView.findViewById(R.id.title_tag)

    init {
        itemView.setOnClickListener(ClickHandler2(19, this))
        itemView.setOnLongClickListener(HolderLongClickListener(this, 8))
        mediaRecycler?.run {
            layoutManager = LinearLayoutManager(itemView.context)
            isFocusableInTouchMode = false
        }
    }

    final override fun onReset() {
        // This method is final so that every subclass unregisters from the event bus when the
        // holder is reset.
        SystemUtils.unregisterEventBus(this)
    }

    override fun onBindData(data: Any?) {
        val playlist = data as PlaylistItem?
        updateItemViews(playlist)
    }

    open fun onItemClicked(view: View) {
        // Each early return leaves the click doing nothing: when extra is not PlaylistOptions,
        // when it has no listener, when no item is bound, or when the fragment is detached.
        val playlistExtra = extra as? PlaylistOptions ?: return
        val listener = playlistExtra.listener ?: return
        val list = item as PlaylistItem? ?: return
        // The listener must be a MainPlaylistFragment, because any other type throws
        // ClassCastException on this cast.
        val fragment = listener as MainPlaylistFragment
        val activity = fragment.activity ?: return
        // This collects only the rows that wrap a PlaylistItem, so headers and other row types in
        // the adapter are skipped.
        val playlists = mutableListOf<PlaylistItem>().apply {
            fragment.adapter.currentList
                .mapNotNull { ((it as? ItemData)?.data as? PlaylistItem) }.let { addAll(it) }
        }
        val firstVisibleItem = ViewUtils.findFirstVisiblePosition(fragment.recyclerView) {
            (fragment.adapter.currentList.getOrNull(it) as? ItemData)?.data is PlaylistItem
        }
        val sortOrder = fragment.sortType
        val sourceName = fragment.sourceName
        // Only type 6 playlists open the multi-operation page, so clicks on playlists of other
        // types do nothing here.
        if (list.type == 6) {
            val musicList = playlists.filter { it.type == 6 }
            // The clicked playlist is found by title, so the first one with an equal title wins.
            // If none matches, the result is -1.
            val position = musicList.indexOfFirst { it.title == list.title }
            PlaylistMultipleOperation.defaults.replaceStaticList(musicList)
            // A sortType of 1 selects the audio playlist route, and any other value selects the
            // video route.
            val type = if (sortOrder == 1) "larkplayer://audio_playlist/multiple_operation" else "larkplayer://video_playlist/multiple_operation"
            val deepLink = ViewUtils.buildDeepLink(type).apply {
                extraBundle = Bundle().apply {
                    putIntArray("anim_array_key", FragmentSource.SHARED_ELEMENT_ANIM_IN)
                    putBoolean("mini_player_key", false)
                    putInt("index", position)
                    // When no playlist row is visible, the finder returns a negative value, which
                    // is stored as 0.
                    putInt("first_visible", if (firstVisibleItem < 0) 0 else firstVisibleItem)
                    putString("key_source", sourceName)
                }
            }

            Analytics3.dispatchInterceptors(activity, EventParams(deepLink))
        }
    }

    open fun updateItemViews(playlist: PlaylistItem?) {
        playlist ?: return
        titleView.text = playlist.title.orEmpty()

        val mediaList = playlist.mediaList
        // The count is hidden for a null or empty media list. For example, 5 items show "5", and
        // an empty list shows nothing.
        val visibility = if (mediaList.isNullOrEmpty()) View.GONE else View.VISIBLE
        countView.visibility = visibility
        countView.text = mediaList?.size?.toString()

        val recyclerView = mediaRecycler
        val subtitle = subtitleView
        if (!mediaList.isNullOrEmpty()) {
            subtitle?.visibility = View.GONE
            recyclerView?.run {
                this.visibility = View.VISIBLE
                val list = mutableListOf<ItemData>()
                // At most the first two media are previewed, so a playlist of 5 shows 2 rows while
                // the count still reads 5.
                mediaList.take(2).forEach { list.add(ItemData(PlaylistMediaHolder::class, it, null, null)) }
                MediaListAdapter(this@PlaylistViewHolder.context).also { adapter = it }.submitList(list as List<Any>)
            }
        } else {
            subtitle?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }

        val tagType = PlaybackSettings.getPlaylistTag(playlist.type)
        val colorParams = PlaybackSettings.getCoverColors(tagType)
        // The cover comes from the playlist's own cover when it is non-empty. Otherwise it is
        // picked from the media list, and it is null when there is no list.
        val data = playlist.cover.takeIf { it?.isNotEmpty() ?: false } ?: mediaList?.let { MediaWrapperUtils.pickListCover(it) }
        GlideImageUtils.loadCover(context, data, placeHolderId, false, coverView, ThemeImageLoadListener(coverView, colorParams))

        // Only three tag names map to an icon, and -1 marks "no icon".
        val iconResId = when (tagType) {
            "mostly" -> R.drawable.ic_fire
            "recently" -> R.drawable.ic_clock
            "like" -> R.drawable.ic_like_filled
            else -> -1
        }
        titleTagView?.run {
            if (iconResId != -1) {
                setVectorSrc(Pair2(iconResId, PlaybackSettings.getTagColor(tagType)))
            }
        }
        // The tag view is hidden for every tag without an icon.
        titleTagView?.visibility = if (iconResId != -1) View.VISIBLE else View.GONE
    }

    open fun onItemLongPressed(playlist: PlaylistItem?) {
        showItemMenu(playlist)
    }

    open fun showItemMenu(playlist: PlaylistItem?) {
        if (playlist == null) return
        // tryHandleLongClick gets the first chance, and the generic operation menu appears only
        // when it returns false.
        if (!PlaylistOperations.tryHandleLongClick(playlist, getPlaylistType(), context as? Activity, source)) {
            PlaylistOperations.showOperationMenu(playlist, getPlaylistType())
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
