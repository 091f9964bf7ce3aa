/*
 * Binds one chart entry (a RemoteContent) into a fixed-width card with a title, a vertical nested
 * list of at most three audio rows, and a debug panel. The constructor sizes the card from the
 * screen width, wires the arrow area to a ClickDispatcher, and builds the inner
 * LinearLayoutManager and ArtistAdapter that onBindData fills. onBindData registers this holder
 * with JsonStore and EventBusUtils before it touches the data. onAttach unregisters it through
 * EventBusUtils and SystemUtils. While it is registered, the main-thread subscribers redraw every
 * inner row on play, playlist-delete and media-delete events. report sends one click tagged
 * "CHART_PLAYLIST".
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.module.base.widget.BEDeBugView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView
import com.tordevio.v4.gui.model.PlaylistInfo
import com.tordevio.v4.gui.model.RemoteContent

import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.ClickDispatcher
import app.core.Marker4
import app.core.AnalyticsEvent
import app.core.ClickLogger
import app.core.Analytics3
import app.core.ClickReporter
import app.core.EventBusUtils
import app.core.ItemData
import app.core.JsonStore
import app.core.MediaFactory
import app.core.PlaylistFetchAction
import app.core.PlaylistFetchCallback
import app.core.SystemUtils
import app.core.UiUtils
import app.core.ScreenUtil
import app.core.Checks

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ChartPlaylistContentViewHolderA(
    context: Context,
    itemView: View
) : AbsContentViewHolder(context, itemView), Marker4 {

    /**
     * Both fields stay null when the layout lacks the matching view, and every later use goes
     * through a safe call.
     */
    private val titleView: LPTextView?
    private val adapter: ArtistAdapter?

    override fun isReportable() = true

    init {
        val moreTxt = itemView.findViewById<FrameLayout>(R.id.arrow_layout)
        titleView = itemView.findViewById(R.id.content_tittle)
        val recyclerView = itemView.findViewById<TrendingHorizontalRecyclerView>(R.id.list)

        // The card is the screen width minus 28dp and 16dp. For example, on a 720-pixel screen
        // where these come to 56 and 32 pixels, the card is 632 pixels wide.
        val wh = UiUtils.dpToPx(28)
        val dp16 = UiUtils.dpToPx(16)
        val width = ScreenUtil.getScreenWidth(context) - dp16 - wh
        // Replaces any earlier layout params, so the width is fixed and the height wraps the inner
        // list.
        itemView.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        moreTxt.setOnClickListener(ClickDispatcher(3, this))

        val staggeredGridLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        ).apply {
            // nested list: let the outer list prefetch the first rows
            initialPrefetchItemCount = 3
        }

        adapter = ArtistAdapter(context, null)
        recyclerView?.layoutManager = staggeredGridLayoutManager
        recyclerView?.adapter = adapter
    }

    /**
     * The reported position is one-based. sourceTag is an empty string when extra is not a
     * BannerExtra. Nothing is reported when no content is bound.
     */
    override fun report(event: AnalyticsEvent?) {
        // A nullable cast: a null item stays null and skips the report, but any other type throws
        // ClassCastException.
        val content: RemoteContent? = item as RemoteContent?
        if (content != null) {
            val banner = extra as? BannerExtra
            val reportSource = banner?.sourceTag ?: ""
            ClickReporter.reportClick(
                adapterPosition + 1, content, source,
                "CHART_PLAYLIST", reportSource
            )
        }
    }

    override fun onBindData(dataObj: Any?) {
        val data = dataObj as RemoteContent?
        val remoteContent = data
        // Runs on every bind and before the null check, so a null payload still registers the
        // holder.
        JsonStore.register(this)
        EventBusUtils.register(this)
        if (remoteContent != null) {
            titleView?.text = remoteContent.title
            // With null or empty songs, the inner adapter is not refilled and keeps whatever an
            // earlier bind gave it.
            if (!remoteContent.songs.isNullOrEmpty()) {
                val list = arrayListOf<ItemData>()
                // Every song is converted, but only the first three are shown. With ten songs,
                // three rows appear while PlaylistInfo carries all ten.
                val mediaWrappers = remoteContent.songs.mapTo(ArrayList()) {
                    it.transformToMediaWrapper()
                }
                val shownWrappers = ArrayList(mediaWrappers.take(3))
                // The query parameter from the content's action becomes the url of the
                // PlaylistInfo shared by the shown rows.
                val prefix = Analytics3.getUrlQueryParam(remoteContent.action)
                // The bound source gets "leaderboard_component" joined to it, and every created
                // row and the fetch callback receive that value.
                val componentSource = ClickLogger.joinSource(source, "leaderboard_component")
                val playlistInfo = PlaylistInfo(medias = mediaWrappers, url = prefix)
                val callback = PlaylistFetchCallback(componentSource, remoteContent, 0)
                list.addAll(
                    MediaFactory.createAudioItems(
                        shownWrappers,
                        componentSource,
                        0,
                        PlaylistFetchAction(playlistInfo, callback)
                    ) as ArrayList<ItemData>
                )

                // The rows built above replace the inner adapter's content in one call.
                adapter?.removeItemAndUpdate(list)
            }

            // The debug view is looked up on each bind. It shows the content only when extra is a
            // BannerExtra with debugEnabled true, and it is hidden in every other case, including
            // a missing extra.
            itemView.findViewById<BEDeBugView>(R.id.debug_view)
                .let {
                    val component = extra as? BannerExtra
                    if (component?.debugEnabled == true) it.showData(remoteContent)
                    else it.hide()
                }
        }
    }

    override fun onAttach() {
        // Removes the EventBusUtils registration made in onBindData, so the handlers below stop
        // receiving events through it until the next bind.
        EventBusUtils.unregister(this)
        SystemUtils.unregisterEventBus(this)
    }

    override fun getPlaylistType(): String {
        return "leaderboard"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayingUpdateEvent?) {
        // Redraws every inner row rather than a single changed position.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeletePlaylistEvent?) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoragePermissionEvent) {
        // Nothing happens without audio permission. With it, the event takes the title text and
        // the inner item count, which is 0 when the adapter is null. A null titleView gives the
        // text "null", because Kotlin's toString on a null receiver returns that string.
        if (Checks.hasAudioPermission()) {
            val currentPlaylistInfo = CurrentPlayListUpdateEvent().apply {
                playlistName = titleView?.text.toString()
                updateType = adapter?.itemCount ?: 0
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteMediaItemsEvent) {
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
