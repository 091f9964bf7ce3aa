/*
 * Shows the songs of one playlist as cards under a collapsing header and starts playback from
 * them. Content comes from createRequest: a local loader when apiPath is empty, otherwise the
 * parent's network request, or a replay of the cards already shown when the same apiPath is
 * reloaded with no further pages. Each load ends in updateItems, which sets the toolbar style,
 * play-mode bar, song-count label, menu items and empty-state views, and records lastLoadedUrl for
 * the next createRequest. The fragment registers with ListenerRegistry2 and the EventBus in
 * onCreate and unregisters in onDestroy, so playback, deletion and refresh events update the list
 * while it exists.
 */
package com.tordevio.larkplayer.gui.audio

import androidx.recyclerview.widget.RecyclerView
import rx.Observable
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.eventbus.DeleteMediaItemsEvent
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment
import com.tordevio.larkplayer.gui.behavior.RecyclerViewScrollableBehavior
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.larkplayer.module.base.widget.LarkWidgetToolbar
import com.tordevio.larkplayer.module.base.widget.PlayModeView
import com.tordevio.larkplayer.module.base.widget.RoundAvatarView
import com.tordevio.larkplayer.module.base.widget.shape.RoundButton
import com.tordevio.larkplayer.proto.Card
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import app.core.ActivityUtils
import app.core.AppBarOffsetListener2
import app.core.CommonUtils
import app.core.Analytics3
import app.core.AudioPlaylistTask
import app.core.BaseScrollListener
import app.core.CardUtil
import app.core.ListTransformer
import app.core.CardLogger
import app.core.DebugLog
import app.core.CardActionUtils
import org.greenrobot.eventbus.EventBus
import app.core.FetchOwner
import app.core.FunctionWrapper
import app.core.ListRefreshEvent
import app.core.ListenerCallback
import app.core.ListenerRegistry2
import app.core.Marker4
import app.core.MultiActionHandler
import app.core.NavigationUtils
import app.core.PageResponseMapper
import app.core.PlaybackManager2
import app.core.PlaybackSettings
import app.core.PlaylistLoader
import app.core.PlaylistManager
import app.core.PlaylistScrollListener
import app.core.SchedulerProvider
import app.core.Analytics2
import app.core.ScreenUtils
import app.core.SystemUtils
import app.core.ThemeUtils
import app.core.ViewUtils
import java.util.ArrayList

/**
 * A fragment to display the list of audio files in a playlist.
 */
class AudioPlaylistFragment : NetworkMixedListFragment(), View.OnClickListener, ListenerCallback,
    Marker4 {
    /**
     * Sent to Analytics2 by reportScreenView, which fills in a default when it is empty; onCreate
     * restores it from saved state or arguments.
     */
    @JvmField var screenName: String? = null

    /**
     * apiPath of the last completed load, set at the end of updateItems; createRequest compares it
     * with the current apiPath to decide whether the loaded cards can be reused.
     */
    var lastLoadedUrl: String? = null
    var playModeView: PlayModeView? = null
    /**
     * Set by playCard before playback starts, together with clickedPosition.
     */
    @JvmField var clickedCard: Card? = null
    @JvmField var clickedPosition: Int? = null
    /**
     * Starts at DEFAULT_COUNT (0) and drives the song-count label, menu visibility, the add-songs
     * button, the play-mode bar and the analytics and play-list events.
     */
    @JvmField var songCount = DEFAULT_COUNT

    var collectIcon: AppCompatImageView? = null
    var collectMenuItem: MenuItem? = null
    /**
     * Only ever set to true, by the collect menu item; updateMenuVisibility copies it onto
     * collectIcon whenever the menu is shown.
     */
    private var collected = false
    var multipleOpeMenuItem: MenuItem? = null

    /**
     * Kept so onCreateOptionsMenu can reapply the last visibility to freshly inflated menu items.
     */
    var menuVisible = false
    @JvmField var pendingFirstShow = true

    @JvmField var playlistName: String? = null
    @JvmField var playlistCard: Card? = null
    @JvmField var mediaWrapperList: ArrayList<MediaWrapper>? = null

    var appBarLayout: AppBarLayout? = null
    @JvmField var toolbar: LarkWidgetToolbar? = null
    @JvmField var barTitle: TextView? = null
    var coverView: RoundAvatarView? = null
    var blurBg: ImageView? = null
    var bgMask: View? = null
    /**
     * Read from saved state or arguments in onCreate, with -1 when the key is missing.
     */
    var coverColor = 0
    var scrollOffset = Int.MIN_VALUE.toFloat()
    /**
     * Set to true by reloadData before every refresh.
     */
    var needsRefresh = true

    @JvmField var titleView: LPTextView? = null
    @JvmField var subtitleView: LPTextView? = null
    @JvmField var headerView: View? = null
    /**
     * Value of the playListId query parameter of apiPath, filled in by checkPlaylistId.
     */
    @JvmField var onlinePlaylistId: String? = null
    var songsView: LPTextView? = null
    var addSongsButton: RoundButton? = null
    /**
     * Play actions go to playCard with no position and are reported as handled; every other action
     * is left to the parent.
     */
    override fun onCardClick(context: Context, card: Card, action: String): Boolean {
        return if (CardActionUtils.isPlayAction(action)) {
            playCard(card, null)
            true
        } else super.onCardClick(context, card, action)
    }

    /**
     * After the parent updates its refresh state, finds the first card whose media equals the
     * current media and redraws only that row. For example, if the current song is the card at
     * index 3, only notifyItemChanged(3) runs and the loop stops. Nothing happens when nothing is
     * playing or the list is empty.
     */
    override fun updateRefreshState() {
        super.updateRefreshState()
        val wrapper = PlaybackManager2.getCurrentMedia()
        if (wrapper != null && adapter.cards != null && adapter.cards.size > 0) {
            val size = adapter.cards.size
            for (i in 0 until size) {
                if (wrapper == (adapter.cards[i] as Card).mediaWrapper) {
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Picks one of three sources: the local PlaylistLoader when apiPath is empty, the cards
     * already in the adapter when the same apiPath is reloaded and the next-page token is "-1" or
     * null, or the parent's paged request otherwise.
     */
    override fun createRequest(calledByRefresh: Boolean): Observable<*> {
        var obs: Observable<*>?
        if (TextUtils.isEmpty(apiPath)) {
            // The local loader and its mapping run on the background scheduler, so the list is
            // built off the main thread.
            obs = Observable.create(PlaylistLoader(0, this))
            obs = obs.map(FunctionWrapper(DEFAULT_COUNT, PageResponseMapper.playlistCardMapper)).subscribeOn(
                SchedulerProvider.getInstance().background
            )
        } else {
            // Refreshes onlinePlaylistId from apiPath before the request is built.
            checkPlaylistId()
            // The same playlist without further pages is served from the cards already loaded
            if (TextUtils.equals(lastLoadedUrl, apiPath)
                && (TextUtils.equals(nextPageToken, "-1") || nextPageToken == null)
                && adapter.itemCount > 0
            ) {
                // Emits the current card list once, so reloading a fully loaded playlist makes no
                // new request.
                obs = Observable.just(adapter.cards)
                obs = obs.map(FunctionWrapper(2, PageResponseMapper.cardListMapper))
            } else {
                obs = super.createRequest(calledByRefresh)
            }
        }
        return obs
    }

    /**
     * Up to 500 cards are asked for per page.
     */
    override fun getPageSize(): Int {
        return 500
    }

    /**
     * A network connection is required only for playlists that are not artist or album playlists,
     * whose source is none of created, like, recently or mostly, and that are not a SongsFragment.
     * For example, source "like" gives false.
     */
    override fun isNetworkRequired(): Boolean {
        val source = getSource2()
        return (!isSpecialPlaylist
                && source != "created"
                && source != "like"
                && source != "recently" && source != "mostly"
                && (this as Any) !is SongsFragment)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist
    }

    /**
     * Only the add-songs button is handled; it passes the source name, the page label, annotation
     * 20002 of playlistCard and the current songCount.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_add_songs) {
            NavigationUtils.openAddSongs(
                activity, getSourceName(),
                "playlist_detail", CardUtil.getAnnotation(
                    20002, playlistCard
                ), songCount
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments. onSaveInstanceState writes
        // cover_color as well, so after recreation coverColor keeps its value.
        val bundle = savedInstanceState ?: arguments
        // Saved state is read first, so after recreation the values written by onSaveInstanceState
        // win over the original arguments.
        if (bundle != null) {
            playlistName = bundle.getString("playlist_name", null)
            coverColor = bundle.getInt("cover_color", -1)
            screenName = bundle.getString("screen_name", null)
        }
        // apiPath is set by now, so the online playlist id is known before the first list loads.
        checkPlaylistId()
        // Both registrations are undone in onDestroy; without that the registries would keep
        // calling a destroyed fragment.
        ListenerRegistry2.addListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Chooses one of three menus: the online menu with collect and multiple-operation items when
     * apiPath is set, the local menu for local sources, and the generic playlist menu otherwise.
     * menu.clear drops whatever the parent added before each inflation.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (!TextUtils.isEmpty(apiPath)) {
            menu.clear()
            inflater.inflate(R.menu.menu_online_playlist, menu)
            collectMenuItem = menu.findItem(R.id.collect)
            multipleOpeMenuItem = menu.findItem(R.id.multiple_ope)
            collectMenuItem?.let {
                // collectIcon is the action view created for the collect item;
                // updateMenuVisibility and the collect handler toggle its activated state.
                collectIcon = DebugLog.createMenuActionView(this, it)
            }
            // The items are new objects, so the stored visibility has to be applied again.
            updateMenuVisibility(menuVisible)
        } else {
            if (PlaybackSettings.isLocalSource(getSourceName())) {
                menu.clear()
                inflater.inflate(R.menu.menu_local_playlist, menu)
            } else {
                menu.clear()
                inflater.inflate(R.menu.menu_playlist, menu)
                multipleOpeMenuItem = menu.findItem(R.id.multiple_ope)
                updateMenuVisibility(menuVisible)
            }
        }
    }

    /**
     * Binds the header views, wires the add-songs and play-mode buttons, and lays the toolbar, bar
     * title and header below the status bar so content can be drawn behind it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        blurBg = root.findViewById<View>(R.id.blur_bg) as ImageView
        bgMask = root.findViewById(R.id.bg_mask)
        coverView = root.findViewById(R.id.cover)
        titleView = root.findViewById(R.id.title)
        subtitleView = root.findViewById(R.id.tv_subtitle)
        songsView = root.findViewById(R.id.tv_songs)
        addSongsButton = root.findViewById(R.id.btn_add_songs)
        addSongsButton?.setOnClickListener(this)
        playModeView = root.findViewById(R.id.layout_play_mode)
        // Play keeps the current play mode; shuffle is play mode 0.
        playModeView?.playClick = { playAll(null) }
        playModeView?.shuffleClick = { playAll(0) }
        toolbar = root.findViewById(R.id.main_toolbar)
        toolbar?.setType(2)
        // Posted so the task runs after the toolbar has been attached and laid out.
        toolbar!!.post(AudioPlaylistTask(this, 0))
        barTitle = root.findViewById(R.id.bar_title)
        appBarLayout = root.findViewById(R.id.app_bar)
        val headerView = root.findViewById<View>(R.id.header)!!
        this.headerView = headerView
        // The listener receives the header view and this fragment, so header changes follow the
        // app bar's collapse offset.
        appBarLayout?.addOnOffsetChangedListener(
            AppBarOffsetListener2(
                headerView,
                this,
                0
            )
        )
        (appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams).setBehavior(
            RecyclerViewScrollableBehavior(
                appBarLayout, recyclerView
            )
        )
        // Style 1000 is the same one updateToolbarType(false) applies.
        ScreenUtils.setStatusBarStyle(mActivity, null, 1000)
        // The same status-bar height is added as top margin to the toolbar, bar title and header;
        // with a 24 px status bar each gets topMargin 24.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity)
        val toolbarParams = toolbar!!.layoutParams as FrameLayout.LayoutParams
        toolbarParams.topMargin = statusBarHeight
        toolbar!!.layoutParams = toolbarParams
        val titleParams = barTitle?.layoutParams as FrameLayout.LayoutParams
        titleParams.topMargin = statusBarHeight
        barTitle?.layoutParams = titleParams
        val headerParams = headerView.layoutParams as FrameLayout.LayoutParams
        headerParams.topMargin = statusBarHeight
        headerView.layoutParams = headerParams
        return root
    }

    /**
     * Unregisters before super.onDestroy, matching the registrations made in onCreate.
     */
    override fun onDestroy() {
        ListenerRegistry2.removeListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ListRefreshEvent) {
        SystemUtils.isDebug()
        // Events with shouldRefresh false are ignored; the others redraw every row.
        if (!event.shouldRefresh) return
        adapter?.notifyDataSetChanged()
    }

    /**
     * Collect reports "collect_playlist" and marks the playlist collected; multiple-operation
     * opens the batch sheet on all cards, but only while the activity is alive. Every item,
     * including these, is still passed on to the parent, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.more) {
            if (item.itemId == R.id.collect) {
                checkPlaylistId()
                reportPlaylistAction("collect_playlist")
                // Marks the playlist as collected. updateMenuVisibility reapplies this state the
                // next time the menu is shown.
                collected = true
                collectIcon!!.isActivated = true
            } else if (item.itemId == R.id.multiple_ope) {
                val activity = activity
                if (activity != null && !ActivityUtils.isDestroyed(activity)) {
                    ViewUtils.showMultipleOperations(
                        activity, 0, null, adapter.cards, getSourceName() ?: "",
                        CardUtil.getAnnotation(20002, playlistCard)
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the three values onCreate reads back from saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("playlist_name", playlistName)
        outState.putString("screen_name", screenName)
        outState.putInt("cover_color", coverColor)
    }

    /**
     * Artist and album playlists get "playlist_" followed by the raw source from getSource2; every
     * other playlist gets "playlist".
     */
    override fun getPageName2(): String {
        val source = getSource2()
        return if (isSpecialPlaylist) "playlist_$source" else "playlist"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. A
        // null mediaWrapperList is treated as an empty list, and a missing listId as an empty
        // string for the key.
        viewLifecycleOwner.lifecycleScope.launch {
            val videoInfo = Analytics3.getVideoInfoFromAudio(mediaWrapperList ?: arrayListOf())
            val listId = videoInfo?.listId
            val playlistKey = ListenerCallback.KEY_AUDIO_PLAYLIST.invoke(listId?.toString() ?: "")
            Analytics3.getAudioInfoFromVideo(mediaWrapperList ?: arrayListOf())
            Analytics3.getAudioVideoInfo(
                mediaWrapperList ?: arrayListOf(), playlistKey
            )
        }
    }

    /**
     * When the changed path equals this playlist's name, a non-empty new title renames the
     * playlist. An empty title means a removal: if no type-1 playlist of that path remains and the
     * activity is alive, the screen is left through back navigation and no refresh runs. Every
     * other case refreshes the list.
     */
    override fun reloadData(mediaPath: String?, newTitle: String?) {
        needsRefresh = true
        if (TextUtils.equals(mediaPath, playlistName)) {
            if (!TextUtils.isEmpty(newTitle)) {
                playlistName = newTitle
            } else if (!PlaylistManager.containsPlaylist(1, mediaPath) && !ActivityUtils.isDestroyed(
                    activity
                )
            ) {
                val activity = activity
                activity?.onBackPressed()
                return
            }
        }
        refreshList()
    }

    fun onRefreshStart() {}

    // Fragment and ListenerCallback both declare these; the library's refresh reloads the list.
    override fun onStart() = super<NetworkMixedListFragment>.onStart()
    override fun onResume() = super<NetworkMixedListFragment>.onResume()
    override fun onPause() = super<NetworkMixedListFragment>.onPause()
    override fun onStop() = super<NetworkMixedListFragment>.onStop()
    override fun onRefresh() = super<NetworkMixedListFragment>.onRefresh()

    /**
     * Cards are processed by a MultiActionHandler built with 10, this fragment and a FetchOwner
     * for the context.
     */
    override fun createListProcessor(context: Context): ListTransformer {
        return MultiActionHandler(10, this, FetchOwner(context))
    }

    fun onLoadComplete2() {}
    /**
     * Runs after each load: toolbar back to type 2, then play-mode bar, count label, menus and
     * empty-state views, all driven by songCount.
     */
    override fun updateItems(list: List<*>, isFinish: Boolean, isUpdate: Boolean) {
        super.updateItems(list, isFinish, isUpdate)
        updateToolbarType(false)
        // INVISIBLE rather than GONE keeps the bar's space in the header when there are no songs.
        playModeView!!.visibility = if (songCount > 0) View.VISIBLE else View.INVISIBLE
        @Suppress("UNCHECKED_CAST")
        val mediaWrappers = CardUtil.cardsToMedias(list as List<Card>)
        val playMode = playModeView!!
        // Requires CardUtil.cardsToMedias to return non-null for the loaded list.
        val wrappers = mediaWrappers!!
        // Binding runs in a coroutine tied to the fragment's lifecycle; the wrappers are captured
        // first so the lambda does not read fields later.
        lifecycle.coroutineScope.launch {
            playMode.bindMediaList(wrappers)
        }
        songsView!!.text =
            resources.getQuantityString(R.plurals.songs_quantity, songCount, songCount)
        updateMenuVisibility(songCount > 0)
        val source = getSource2()
        // Created and liked playlists offer the add-songs button when empty; every other source
        // shows the no-data tips view when songCount is 0 or less.
        if (source == "created" || source == "like") {
            addSongsButton!!.visibility = if (songCount > 0) View.GONE else View.VISIBLE
        } else {
            showStateView(
                R.id.no_data_tips_view,
                songCount <= 0
            )
        }
        checkPlaylistId()
        // Recorded only after a successful load, so the next createRequest with the same apiPath
        // can reuse these cards.
        lastLoadedUrl = apiPath
    }

    override fun onLoadError(error: Throwable) {
        super.onLoadError(error)
        // When a page fails while more pages remain and the toolbar exists, the solid type-1
        // toolbar is used.
        if (hasMore() && toolbar != null) {
            updateToolbarType(true)
        }
    }

    /**
     * Logs a "show" event for playlistCard when there is one. A default screen name is stored in
     * the field, so later calls reuse it.
     */
    override fun reportScreenView() {
        super.reportScreenView()
        val card = playlistCard
        if (card != null) {
            CardLogger.reportCardEvent(card, null, getSourceName(), "show")
        }
        if (TextUtils.isEmpty(screenName)) {
            screenName = "/audio/sencondary/playlist"
        }
        Analytics2.getInstance().trackScreen(screenName, null)
    }

    /**
     * Returns null when there is no playlistCard; otherwise the event carries the source name,
     * annotations 20012 and 20002 of the card, and songCount as updateType.
     */
    fun createPlayListUpdateEvent(): CurrentPlayListUpdateEvent? {
        if (playlistCard == null) {
            return null
        }
        val count = songCount
        return CurrentPlayListUpdateEvent().apply {
            playlistSource = getSourceName()
            playlistId = CardUtil.getAnnotation(
                20012, playlistCard
            )
            playlistName = CardUtil.getAnnotation(
                20002, playlistCard
            )
            updateType = count
        }
    }

    /**
     * Only cards with id 1007 react: a long-press haptic, then the batch-operation sheet opened on
     * that card with the whole list. Nothing happens when the fragment is detached.
     */
    override fun bindCardView(view: View, card: Card) {
        val activity = activity ?: return
        val cardId = card.cardId
        if (cardId != null && cardId.toInt() == 1007) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            val list = adapter.cards!!
            val sourceName = getSourceName()!!
            ViewUtils.showMultipleOperations(
                activity, 0, card, list,
                sourceName,
                CardUtil.getAnnotation(20002, playlistCard)
            )
        }
    }

    /**
     * Lookup order: the "key_source" argument, then the same extra on the activity's intent, then
     * "trendingplaylist_component". For example, no argument and an intent extra "like" give
     * "like". Every path returns a non-empty string.
     */
    fun getSource2(): String? {
        val arg = if (arguments != null) requireArguments().getString(
            "key_source", null
        ) else null
        if (!TextUtils.isEmpty(arg)) {
            return arg
        }
        var intent = ""
        if (activity != null) {
            intent = requireActivity().intent?.getStringExtra("key_source") ?: ""
        }
        return if (TextUtils.isEmpty(intent)) "trendingplaylist_component" else intent
    }

    override fun getSourceName(): String? {
        // getSource2 never returns null, so the !! holds.
        return PlaybackSettings.normalizeSource(getSource2()!!)
    }

    /**
     * True for artist and album sources; it switches network use, page naming and deletion
     * handling.
     */
    val isSpecialPlaylist: Boolean
        get() = (PlaybackSettings.isArtistSource(getSourceName())
                || PlaybackSettings.isAlbumSource(getSourceName()))

    /**
     * No-op when apiPath is empty. If parsing throws, for example on an opaque URI, the exception
     * is logged and the previous id is kept.
     */
    fun checkPlaylistId() {
        if (!TextUtils.isEmpty(apiPath)) {
            try {
                onlinePlaylistId = Uri.parse(apiPath).getQueryParameter("playListId")
            } catch (e: Exception) {
                SystemUtils.logException(e)
            }
        }
    }

    /**
     * Builds the play queue from every card and puts audioWrapper where the clicked card's media
     * was. For example, if that media is at index 2, queue[2] is replaced. If it is not found,
     * audioWrapper is inserted at index DEFAULT_COUNT (0). Nothing happens when originCard has no
     * media.
     */
    override fun onMediaClick(audioWrapper: MediaWrapper, originCard: Card) {
        val playlist = CardUtil.cardsToMedias(adapter.cards)
        val media = originCard.mediaWrapper
        if (media != null) {
            val position = playlist.indexOf(media)
            if (position >= 0 && position < playlist.size) {
                playlist[position] = audioWrapper
            } else {
                playlist.add(DEFAULT_COUNT, audioWrapper)
            }
            if (CommonUtils.playMedia(
                    audioWrapper,
                    playlist,
                    null as Int?, null as CurrentPlayListUpdateEvent?
                )
            ) {
                CommonUtils.onPlayButtonClick()
            }
        }
    }

    /**
     * The album check runs first, so a source matching both album and artist counts as album.
     */
    private val pageCategory: String
        get() {
            val source = getSourceName()
            return if (PlaybackSettings.isAlbumSource(source)) "album"
            else if (PlaybackSettings.isArtistSource(source)) "artist"
            else "normal"
        }

    /**
     * Sends the action with the source, the card annotations, songCount and pageCategory; a null
     * playlistCard is passed straight to CardUtil.getAnnotation.
     */
    fun reportPlaylistAction(action: String) {
        Analytics3.logPlaylistWithCallback(
            action,
            getSourceName(),
            CardUtil.getAnnotation(20012, playlistCard),
            CardUtil.getAnnotation(
                20002, playlistCard
            ),
            songCount,
            pageCategory,
            CardUtil.getAnnotation(
                20030, playlistCard
            ), null
        )
        SystemUtils.isDebug()
    }

    /**
     * Plays only the playable cards, as a new list with the play-list event attached; the
     * play-button handler runs only when playback was accepted.
     */
    fun playAll(playMode: Int?) {
        val medias = CardUtil.cardsToMedias(CardUtil.getPlayableCards(null, adapter.cards))
        if (CommonUtils.playMediaList(medias, null, true, playMode, createPlayListUpdateEvent())) {
            CommonUtils.onPlayButtonClick()
        }
    }

    /**
     * Records the click first, so clickedCard and clickedPosition are updated even when the card
     * has no media and the method returns early.
     */
    fun playCard(card: Card?, position: Int?) {
        clickedPosition = position
        clickedCard = card
        val list = adapter.cards
        val event = createPlayListUpdateEvent()

        val mediaList = CardUtil.getPlayableCards(card, list)

        val mw = card?.mediaWrapper ?: return
        System.currentTimeMillis()
        val result = CardUtil.cardsToMedias(mediaList)
        if (result != null) {
            System.currentTimeMillis()
            // The queue is the playable cards selected around this card, started at the given
            // position, which is null for clicks coming from onCardClick.
            if (CommonUtils.playMedia(mw, result, position, event)) {
                if (card!!.mediaWrapper != null) {
                    CommonUtils.onPlayButtonClick()
                }
            }
        }
    }

    /**
     * The parent's listener must be a BaseScrollListener, because PlaylistScrollListener wraps it.
     */
    override fun createScrollListener(): RecyclerView.OnScrollListener {
        val listener = super.createScrollListener()
        return PlaylistScrollListener(listener as BaseScrollListener, this)
    }

    /**
     * true gives toolbar type 1 with the theme's status-bar style; false gives type 2 with style
     * 1000, as set in onCreateView. Returns early when there is no activity.
     */
    fun updateToolbarType(forceColor: Boolean) {
        val activity = mActivity ?: return
        if (forceColor) {
            toolbar!!.setType(1)
            ScreenUtils.setStatusBarStyle(
                activity, null, ThemeUtils.getThemeId(activity)
            )
        } else {
            toolbar!!.setType(2)
            ScreenUtils.setStatusBarStyle(
                activity, null,
                1000
            )
        }
        ScreenUtils.refreshStatusBar(activity)
        toolbar!!.invalidate()
    }

    /**
     * Items that do not exist in the current menu are skipped. When shown, the collect icon takes
     * the stored collected state.
     */
    fun updateMenuVisibility(visible: Boolean) {
        menuVisible = visible
        multipleOpeMenuItem?.isVisible = visible
        collectMenuItem?.isVisible = visible
        if (visible && collectIcon != null) {
            checkPlaylistId()
            collectIcon!!.isActivated = collected
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayingUpdateEvent?) {
        // Any playback change redraws every row so the playing marker moves.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteMediaItemsEvent) {
        // Only artist and album playlists react. Each deleted URI that the library no longer knows
        // removes the cards whose annotation matches the path: 20012 for network URLs, 20016 for
        // others. The adapter is redrawn once after all URIs are processed.
        if (isSpecialPlaylist) {
            val uris = event.mediaItems
            if (uris != null) {
                for (uri in uris as List<Uri>) {
                    val path = uri.toString()
                    // Media still known to the library is kept in the list
                    if (PlaylistManager.getMediaByPath(path) != null) {
                        continue
                    }
                    val cards = adapter.cards
                    if (cards != null && !cards.isEmpty()) {
                        val itemCount = adapter.itemCount
                        val iterator = cards.iterator()
                        var i = 0
                        while (iterator.hasNext()) {
                            val card = iterator.next() as Card
                            if (TextUtils.equals(
                                    path,
                                    if (URLUtil.isNetworkUrl(path)) CardUtil.getAnnotation(20012, card)
                                    else CardUtil.getAnnotation(20016, card)
                                )
                            ) {
                                iterator.remove()
                                if (mediaWrapperList!!.size > itemCount - 1) {
                                    if (i < mediaWrapperList!!.size) {
                                        mediaWrapperList?.removeAt(i)
                                    }
                                }
                            }
                            i++
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MusicPlayEvent) {
        if (event.playing) {
            // When playback starts, task 2 is posted 500 ms later; the MAIN thread mode means the
            // Handler is bound to the main looper.
            Handler().postDelayed(AudioPlaylistTask(this, 2), 500L)
        }
    }

    companion object {
        /**
         * Used as the initial songCount, as a mapper argument and as the insertion index in
         * onMediaClick.
         */
        const val DEFAULT_COUNT = 0
    }
}
