/*
 * Lists the device's videos that are not yet in the target collection, lets the user tick them,
 * and adds the ticked ones either to the liked-source queue or to a named playlist. createItems
 * builds the rows, sorted by the saved video sort preference and filtered against the collection's
 * current members. matchesQuery narrows them by normalized title, and addSelectedItems writes the
 * ticked rows, logs the tap, posts a toast and closes the activity. queryFrom picks both which
 * collection is excluded and where items are written, so the two branches stay in step.
 */
package com.tordevio.v4.gui.fragment

import com.tordevio.larkplayer.gui.helpers.MediaComparators
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.fragment.multiple.MultipleVideoViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.VideoSearchBarViewHolder
import app.core.AppPrefs
import app.core.Analytics3
import app.core.ItemData
import app.core.MediaRepository
import app.core.OptionResetAction
import app.core.PlaylistManager
import app.core.ReportLambda
import app.core.SearchTextUtils
import app.core.SelectionExtra
import app.core.AtomicHelper
import app.core.StringUtils
import app.core.PlaybackSettings
import app.core.SystemUtils
import app.core.ToastUtils
import java.util.Collections
import kotlin.math.abs
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AddVideosFragment : AddMediasFragment() {

    var refreshCallback: (() -> Unit)? = OptionResetAction(25, this) as () -> Unit

    override fun getHolderClass(): Class<*> = VideoSearchBarViewHolder::class.java

    override fun getEmptyTips(isInitTips: Boolean): String {
        return if (isInitTips) {
            getString(R.string.no_videos_yet)
        } else {
            getString(R.string.empty_video_search_tips)
        }
    }

    override fun getEmptyImageIds(): IntArray {
        return intArrayOf(R.drawable.pic_video_empty, R.drawable.pic_video_empty)
    }

    /**
     * Both the title and the query are normalized before comparing; a row whose data is not a
     * MediaWrapper, or has no title, is compared as "", and so is a null query.
     */
    override fun matchesQuery(itemData: ItemData, query: String?): Boolean {
        val name = (itemData.data as? MediaWrapper)?.title?.let {
            SearchTextUtils.normalize(it)
        }
        return StringUtils.matches(name ?: "", (query?.let { SearchTextUtils.normalize(it) } ?: ""), true)
    }

    override suspend fun addSelectedItems() {
        // Only rows whose extra is a SelectionExtra marked selected and whose data is a
        // MediaWrapper are kept; a null item list gives an empty list.
        val wrappers = items?.filter {
            (it.extra as? SelectionExtra)?.selected == true
        }?.mapNotNull { it.data as? MediaWrapper }.orEmpty()

        // A null queryFrom is checked as "", so it falls through to the custom playlist branch.
        val isAddSuccess = if (PlaybackSettings.isLikeSource(queryFrom ?: "")) {
            // The liked-source branch treats the replace as successful without checking anything.
            MediaRepository.getInstance().queueSource.replaceItems(wrappers, true)
            true
        } else {
            // A null or empty playlistName skips the write and counts as a failure; otherwise the
            // success flag is the result of addToPlaylist.
            playlistName?.takeIf { it.isNotEmpty() }?.let {
                PlaylistManager.addToPlaylist(it, 0, wrappers, false)
            } ?: false
        }

        // The event carries the source name, the playlist name, the number of videos and, through
        // ReportLambda, the success flag.
        Analytics3.logPlaylistOptional("click_add_videos_add", getSourceName(), null, playlistName, wrappers.size, null, ReportLambda(this, isAddSuccess, 4))

        getSourceName()
        wrappers.size
        SystemUtils.notifyChanged()
        // If the fragment has lost its activity by the time the write finishes, no toast is shown
        // and nothing is closed.
        val activity = activity ?: return
        ToastUtils.postToast(0, activity.getString(R.string.added_to_your_playlist), 0, 0)
        activity.finish()
    }

    override fun getSourceName(): String {
        return source ?: "add_videos"
    }

    override fun createItems(): ArrayList<ItemData> {
        // The sign of the saved value picks the direction and its absolute value picks the
        // comparator: 3 sorts ascending by comparator 3, -3 sorts by comparator 3 reversed, and 0
        // takes the reversed branch with comparator 0.
        val type = AppPrefs.getVideoSortBy()

        val videos = PlaylistManager.INSTANCE.getMediaList(false)
        if (type > 0) {
            AtomicHelper.sortList(videos, MediaComparators.create(abs(type)))
        } else {
            AtomicHelper.sortList(videos, Collections.reverseOrder(MediaComparators.create(abs(type))))
        }

        // Media already in the destination is collected here so that it is never offered again.
        val exitMedias: Collection<Any?> = if (PlaybackSettings.isLikeSource(queryFrom ?: "")) {
            PlaylistManager.getFavoriteMedia()
        } else {
            PlaylistManager.getPlaylist(0, playlistName ?: "")?.playableMediaList.orEmpty()
        }

        // Membership uses the elements' equality. Each remaining video becomes an unselected row
        // tagged with this page's source name.
        return videos.filter { it !in exitMedias }.map {
            ItemData(MultipleVideoViewHolder::class, it, null, SelectionExtra(getSourceName(), false, this, ""))
        } as ArrayList<ItemData>
    }

    /**
     * Runs after every load, including refreshes. The default reports the page once and then
     * clears itself; set refreshCallback to null to turn this hook off.
     */
    override fun onDataLoaded(totalCount: Int, startPos: Int, dataList: List<*>?, isAdded: Boolean) {
        super.onDataLoaded(totalCount, startPos, dataList, isAdded)
        refreshCallback?.invoke()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
