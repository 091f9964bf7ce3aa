/*
 * Binds a remote chart component as a vertical list of at most three audio rows, taken from the
 * first content entry that has songs. Each row carries a playlist fetch action holding the full
 * song list and a value read from the content's action. The holder registers with the event bus
 * when bound or attached and unregisters when detached. Playback, deletion and permission events
 * redraw the adapter on the main thread. Click reporting looks up the same content through
 * findContentWithSongs, so reports and rows refer to one entry.
 */
package com.tordevio.larkplayer.module.trending

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActionRunnable
import app.core.ActivityResultHelper
import app.core.AppUtils4
import app.core.Analytics3
import app.core.AnalyticsEvent
import app.core.ArtistAdapter
import app.core.BannerExtra
import app.core.BiometricPromptHelper
import app.core.ClickDispatcher5
import app.core.EventBusUtils
import app.core.Exposable
import app.core.Marker4
import app.core.MediaFactory
import app.core.PlaylistFetchCallback
import app.core.PlaylistFetchAction
import app.core.ClickReporter
import app.core.ClickLogger
import app.core.ItemData
import app.core.SystemUtils
import app.core.toMediaWrappers
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.eventbus.DeletePlaylistEvent
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import com.tordevio.larkplayer.eventbus.StoragePermissionEvent
import com.tordevio.larkplayer.module.base.widget.BEDeBugView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView
import com.tordevio.v4.gui.model.PlaylistInfo
import com.tordevio.v4.gui.model.RemoteComponent
import com.tordevio.v4.gui.model.RemoteContent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SongsComponentViewHolder(context: Context, itemView: View) : AbsComponentViewHolder(context, itemView), Marker4, Exposable {
	
	/**
	 * findViewById gives null when the layout lacks that id, so both views are nullable and every
	 * use goes through a safe call.
	 */
	val recyclerView: ReporterRecyclerView?
	val titleView: LPTextView?
	val adapter: ArtistAdapter
	val helper: BiometricPromptHelper
	
	init {
		recyclerView = itemView.findViewById(R.id.list)
		titleView = itemView.findViewById(R.id.title)
		itemView.setOnClickListener(ClickDispatcher5(8, this, context))
		adapter = ArtistAdapter(context, null)
		recyclerView?.adapter = adapter
		val layoutManager = LinearLayoutManager(context)
		layoutManager.orientation = LinearLayoutManager.VERTICAL
		recyclerView?.layoutManager = layoutManager
		helper = BiometricPromptHelper()
	}
	
	override fun report(value: AnalyticsEvent?) {
		// Nothing is reported when no item is bound or no content has songs; a null component
		// title is sent as an empty string.
		val rc = item as RemoteComponent? ?: return
		val remoteContent = findContentWithSongs(rc) ?: return
		ClickReporter.reportClick(1, remoteContent, source, "CHART_PLAYLIST", rc.title ?: "")
	}
	
	fun shouldShowTitle(): Boolean = true
	
	override fun onBindData(data: Any?) {
		val component = data as RemoteComponent?
		EventBusUtils.register(this)
		EventBusUtils.register(this)
		// The item starts hidden so a component without songs takes no space, and it is shown only
		// after a content is found.
		itemView.visibility = View.GONE
		val content = findContentWithSongs(component) ?: return
		itemView.visibility = View.VISIBLE
		// This query parameter from the content's action becomes the url of every row's
		// PlaylistInfo.
		val position = Analytics3.getUrlQueryParam(content.action)
		val data2 = mutableListOf<ItemData>()
		val source2 = ClickLogger.joinSource(source, "leaderboard_component")
		val songs = content.songs?.toMediaWrappers()
		
		if (songs != null) {
			// Only the first three wrappers become rows, but each row's PlaylistInfo gets the
			// whole list; with 10 songs, 3 rows appear and each holds all 10.
			songs.take(3).forEach {
				val playlistInfo = PlaylistInfo(medias = songs, url = position)
				val playlistCallback = PlaylistFetchCallback(source2, content, 1)
				val createAudioItem = MediaFactory.createAudioItem(
					it,
					source2,
					7,
					PlaylistFetchAction(playlistInfo, playlistCallback)
				)
				data2.add(createAudioItem)
			}
			
			// The fragment from BannerExtra is bound only when wrappers exist; any other extra
			// type passes null.
			recyclerView?.let {
				val extra = extra
				it.bindFragment(true, (extra as? BannerExtra)?.fragment)
			}
		}
		titleView?.text = content.title
		// data2 goes to the adapter even when it is empty.
		adapter.removeItemAndUpdate(data2)
		val debugView = itemView.findViewById<BEDeBugView>(R.id.debug_view)
		val extra = extra
		val bannerExtra = extra as? BannerExtra
		
		// The debug view shows the content only when extra is a BannerExtra with debugging on; a
		// null or other extra hides it.
		if (bannerExtra != null && bannerExtra.debugEnabled) {
			debugView.showData(content)
		} else {
			debugView.hide()
		}
	}
	
	override fun onAttach() {
		EventBusUtils.register(this)
	}
	
	/**
	 * Unregistering here stops a detached holder from receiving bus events until it is attached
	 * again.
	 */
	override fun onDetach() {
		SystemUtils.unregisterEventBus(this)
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: PlayingUpdateEvent?) {
		adapter.notifyDataSetChanged()
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: DeletePlaylistEvent?) {
		adapter.notifyDataSetChanged()
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: StoragePermissionEvent) {
		// The list is redrawn only if audio permission is granted when the event arrives.
		if (AppUtils4.hasAudioPermission()) {
			adapter.notifyDataSetChanged()
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: DeleteMediaItemsEvent) {
		adapter.notifyDataSetChanged()
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(playEvent: MusicPlayEvent) {
		// Only the start of playback schedules the runnable, 500 ms later on the list; if the list
		// view is missing nothing is posted.
		if (playEvent.playing) {
			recyclerView?.postDelayed(ActionRunnable(0, this), 500L)
		}
	}
	
	companion object {
		const val defaultPosition = 0
		
		// Returns the first content of the component that has at least one song
		@JvmStatic
		fun findContentWithSongs(remoteComponent: RemoteComponent?): RemoteContent? {
			if (remoteComponent == null) {
				return null
			}
			// For contents whose songs are [null, empty, two items] the loop skips the first two
			// and returns the third; if none qualify, null is returned.
			val content = remoteComponent.contents
			var remoteContent: RemoteContent? = null
			for (remoteContent2 in content) {
				val songs = remoteContent2.songs
				if (songs?.isNotEmpty() == true) {
					remoteContent = remoteContent2
					break
				}
			}
			return remoteContent
		}
	}
}
