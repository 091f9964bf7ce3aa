/*
 * Shows the device's local songs as a card list inside a network-style list fragment, which it
 * fills from local media rather than from the network. createRequest hands back an empty
 * successful page, and the real content comes from loadLocalList. It sorts PlaylistManager's
 * media, turns each item into a card, adds a count header or an empty card, and pushes the result
 * through refreshList and updateItems. The chosen sort is saved and drives the comparator, the
 * adapter's sorting and the fast-scroll setting. PlaybackModeState decides whether the list,
 * scroll bar and shuffle button are shown, and a lazily inflated permission view takes the list's
 * place when storage permission is missing.
 */
package com.tordevio.larkplayer.gui.audio

import rx.Observable
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent
import com.tordevio.larkplayer.eventbus.MediaRemoveTipsEvent
import com.tordevio.larkplayer.eventbus.ReScanEvent
import com.tordevio.larkplayer.eventbus.RefreshSongListEvent
import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.NoStoragePermissionView
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar
import com.tordevio.larkplayer.proto.Card
import com.tordevio.larkplayer.proto.Annotation
import com.tordevio.larkplayer.proto.PageResponse
import com.tordevio.v4.gui.fragment.HotSearchFragment
import com.bratevia.base.R.attr
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import app.core.MediaRepository
import com.tordevio.larkplayer.gui.helpers.MediaComparators
import app.core.AppPrefs
import app.core.AppUtils
import app.core.CardActionUtils
import app.core.MixedListAdapter
import app.core.CardItemListener
import app.core.CardSectionIndexer
import app.core.CardUtil
import app.core.PrefsEditor
import app.core.ConfigChangeListener
import app.core.FragmentHandler
import app.core.ISortable
import app.core.LoadCompleteTracker
import app.core.LoadObservable
import app.core.LocalLoadObservable
import app.core.SystemUtils
import app.core.AtomicHelper
import app.core.PageSourceHolder
import app.core.PageTracker
import app.core.PlayerListener3
import app.core.PlaybackModeState
import app.core.CommonUtils
import app.core.PlaylistManager
import app.core.showFileNotFoundPrompt
import app.core.showSdcardUnmountedPopup
import app.core.AnalyticsEvent
import app.core.ScanLogger
import app.core.ScrollPositionSource
import app.core.SongCountCache
import app.core.SongMenuLauncher
import app.core.songsLoadBlock
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.core.SpacingItemDecoration
import app.core.StatHelper
import app.core.AppUtils2
import app.core.ClickDispatcher4
import app.core.InflatedViewCache
import app.core.ViewVisibility
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class SongsFragment : NetworkMixedListFragment(), ISortable, PlayerListener3 {
    /**
     * Counts how many times onActivityCreated has scheduled message 1001, capped at 3.
     */
    var loadRetryCount: Int = 0
    var emptyCard: Card? = null
    /**
     * Song count used to build songsHeaderCard, so the header is rebuilt only when the count
     * changes.
     */
    var lastSongCount: Int = 0
    var songList: ArrayList<Card>? = null
    var songsHeaderCard: Card? = null
    var scrollBar: RecyclerViewScrollBar? = null
    var shuffleButton: LPButton? = null
    var mActivity: FragmentActivity? = null
    /**
     * Set once endVisibleTracking has run, after which isVisibleTracked no longer checks the
     * launch intent.
     */
    var visibleTrackingEnded: Boolean = false
    /**
     * Caps scheduleLoadRetry at 10 delayed retries while the media list is still empty.
     */
    var emptyListRetryCount: Int = 0
    /**
     * Last value applied by updateViewsVisibility; it starts null so that the first call always
     * applies.
     */
    var listVisibleState: Boolean? = null
    var permissionView: View? = null
    /**
     * What the adapter shows: every song card followed by the header card, or only emptyCard when
     * there are no songs.
     */
    var displayCardList: ArrayList<Card>? = ArrayList()
    /**
     * Starts at -1 so the first load is reported even when it finds zero songs.
     */
    var lastReportedCount = -1
    /**
     * Looper.myLooper()!! throws if the fragment is built on a thread without a Looper.
     */
    val handler = FragmentHandler(this, Looper.myLooper()!!, 3)
    /**
     * Registered in startVisibleTracking and removed in endVisibleTracking, so it acts only while
     * visibility is tracked.
     */
    val mediaChangeListener = ConfigChangeListener { isOutOfRange: Boolean ->
        updateViewsVisibility(isOutOfRange)
    }
    var sortBy: Int
    var sortDirection: Int

    init {
        // Each argument is added to the existing bundle, or to a new one, so arguments already set
        // by the caller are kept.
        val bundle = arguments ?: Bundle()
        bundle.putString("api_path", "v1/api/recommend/topSongs")
        arguments = bundle
        val bundle1 = arguments ?: Bundle()
        bundle1.putBoolean("enable_refresh", true)
        arguments = bundle1
        val musicSortBy = AppPrefs.getMusicSortBy()
        this.sortBy = musicSortBy
        // A positive stored sort means ascending (1). Zero or a negative value means descending
        // (-1), so -3 sorts by the key for -3 in reverse.
        this.sortDirection = if (musicSortBy > 0) 1 else -1
    }

    /**
     * The songs come from local media in one load, so no further page is asked for.
     */
    override fun hasMore(): Boolean {
        return false
    }

    override fun onCardClick(context: Context, card: Card, action: String?): Boolean {
        val cardId = card.cardId
        // Cards with id 4 or 7 are consumed here and do nothing further.
        if (cardId != null && cardId == 4) {
            return true
        }
        val cardId1 = card.cardId
        if (cardId1 != null && cardId1 == 7) {
            return true
        }
        // A play action is handled by playSongs, which starts from the clicked card. If the action
        // is not a play action, or playback fails, the click falls through to the parent handler.
        return if (!CardActionUtils.isPlayAction(action) || !playSongs(card, null)) super.onCardClick(context, card, action) else true
    }

    override fun onRefresh() {
        super.onRefresh()
        // A refresh adds no network data; it updates the shared media component's progress and
        // position source so the local library is reloaded.
        val component = MediaRepository.lock.getSharedComponent()
        component.updateProgress(1)
        component.notifyPositionSource("songs.onRefresh", true)
        ScanLogger.record("songs.onRefresh")
    }

    override fun createRequest(refresh: Boolean): Observable<*> {
        // Always completes at once with an empty successful page; the songs are filled in locally.
        return Observable.just(PageResponse.Builder().card(emptyList()).result(CardUtil.successResult()).build())
    }

    override fun getPageSize(): Int {
        return 25
    }

    fun updateViewsVisibility(isOutOfRange: Boolean) {
        val state = listVisibleState
        // Repeating the same state returns early, so the views are not toggled again for duplicate
        // notifications.
        if (state != null && state == isOutOfRange) {
            return
        }
        listVisibleState = isOutOfRange
        // True shows the list, scroll bar and shuffle button; false hides all three.
        if (isOutOfRange) {
            ViewVisibility.show(recyclerView)
            ViewVisibility.showIfPresent(scrollBar)
            ViewVisibility.showIfPresent(shuffleButton)
        } else {
            ViewVisibility.hide(recyclerView)
            ViewVisibility.hideIfPresent(scrollBar)
            ViewVisibility.hideIfPresent(shuffleButton)
        }
    }

    /**
     * The long click on a card: only card 1007 opens the songs multi-select screen, and songList must already be
     * loaded.
     */
    override fun bindCardView(view: View, card: Card) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val cardId = card.cardId
            if (cardId != null && cardId == 1007) {
                view.performHapticFeedback(0)
                val position = CardActionUtils.findScrollPosition(recyclerView, ScrollPositionSource.LONG_PRESS)
                SongMenuLauncher.show(fragmentActivity, position, card, songList!!, "songs", null)
            }
        }
    }

    fun loadLocalList(refresh: Boolean) {
        // Rebuilds only when forced or on first use. This guard is also what stops refreshList,
        // which calls back here with false, from looping.
        if (refresh || songList == null) {
            SystemUtils.trace()
            if (songList == null) {
                songList = ArrayList()
            }
            val mediaList = PlaylistManager.INSTANCE.getMediaList(true)
            mediaList.size
            // Sorts mediaList in place before it is turned into cards, so card order follows the
            // current sort.
            checkLocalList(mediaList)
            songList = mediaRefinery(mediaList)
            // The load_complete exposure event is sent only with storage permission and only when
            // the song count differs from the last one reported.
            if (SystemUtils.hasStoragePermission()) {
                val songs = songList
                val count = songs?.size ?: 0
                if (count != lastReportedCount) {
                    lastReportedCount = count
                    val tracker = LoadCompleteTracker(count, this)
                    val event = AnalyticsEvent()
                    event.category = "Exposure"
                    event.setAction("load_complete")
                    tracker.invoke(event)
                    event.report()
                    SystemUtils.trace()
                }
            }
            if (displayCardList == null) {
                displayCardList = ArrayList()
            }
            // The shared list is cleared and refilled rather than replaced, so the same instance
            // is handed to updateItems each time.
            displayCardList!!.clear()
            val songs = songList
            if (songs != null && songs.size != 0) {
                displayCardList!!.addAll(songList!!)
                val cards = displayCardList!!
                // For example, going from 120 to 121 songs builds a new header with intValue 121.
                // An unchanged count reuses the cached header.
                if (songList!!.size != lastSongCount || songsHeaderCard == null) {
                    // Header card carrying the number of songs
                    val builder = Card.Builder()
                    val subcards = ArrayList<Card>()
                    val annotations = ArrayList<Annotation>()
                    builder.cardId(15)
                    val size = songList!!.size
                    annotations.add(Annotation.Builder().annotationId(10001).intValue(size).action(null).build())
                    builder.subcard(subcards)
                    builder.annotation(annotations)
                    songsHeaderCard = builder.build()
                }
                // The header goes after the song cards, at the end of displayCardList.
                cards.add(songsHeaderCard!!)
                lastSongCount = songList!!.size
            } else {
                val cards = displayCardList!!
                // The empty card is built once and reused on later empty loads.
                if (emptyCard == null) {
                    emptyCard = Card.Builder().cardId(5).build()
                }
                cards.add(emptyCard!!)
            }
            // Pushes the rebuilt list to the adapter and updates the permission and shuffle views.
            refreshList()
        }
    }

    private fun checkLocalList(list: List<MediaWrapper>) {
        val sortBy = this.sortBy
        val sortDirection = this.sortDirection
        try {
            // Direction -1 reverses the comparator for the same sortBy; any other direction uses
            // it as is.
            if (sortDirection == -1) {
                Collections.sort(list, Collections.reverseOrder(MediaComparators.create(sortBy)))
            } else {
                Collections.sort(list, MediaComparators.create(sortBy))
            }
        } catch (e: Exception) {
            val message = "checkLocalList error sortBy=$sortBy,sortDirection= $sortDirection"
            SystemUtils.logException(message, RuntimeException(e))
        }
    }

    private fun mediaRefinery(list: List<MediaWrapper>): ArrayList<Card> {
        val cardList = ArrayList<Card>()
        for (wrapper in list) {
            // Each media item gives one card, in the same order.
            cardList.add(CardUtil.mediaToCard(wrapper))
        }
        // A card count that differs from the media count is sent as a media_lost watch event
        // carrying the difference.
        if (cardList.size != list.size) {
            val missCount = list.size - cardList.size
            AppUtils2.sendWatchEvent("watch", "media_lost", "mediasToCardList", "CardUtil", missCount.toLong())
            list.size
            cardList.size
        }
        return cardList
    }

    fun updatePermissionAndContent() {
        // Does nothing before the view exists, since there is no refresh layout yet.
        val refreshLayout = swipeRefreshLayout ?: return
        if (SystemUtils.hasStoragePermission()) {
            // The songs position source is notified only when the list goes from hidden to shown,
            // not on every call.
            if (refreshLayout.visibility == View.GONE) {
                refreshLayout.visibility = View.VISIBLE
                MediaRepository.lock.getSharedComponent().notifyPositionSource("songs", true)
            }
            val button: View = shuffleButton!!
            val songs = songList
            // Shuffle is offered only when at least one song is loaded.
            button.visibility = if (songs != null && !songs.isEmpty()) View.VISIBLE else View.GONE
            setPermissionViewVisible(false)
        } else {
            refreshLayout.visibility = View.GONE
            setPermissionViewVisible(true)
        }
    }

    override fun refreshList() {
        // Fills songList on the first call; after that it does nothing, and the current
        // displayCardList is shown as is.
        loadLocalList(false)
        if (adapter != null) {
            updateItems(displayCardList, true, true)
        }
        updatePermissionAndContent()
    }

    override fun onMediaClick(media: MediaWrapper, card: Card) {
        // The play queue is built from every song card. The clicked media replaces its matching
        // entry; if there is no match, it goes first in the queue.
        val medias = CardUtil.cardsToMedias(songList)
        val mediaWrapper = card.mediaWrapper
        // Clicks on a card without a mediaWrapper are ignored.
        if (mediaWrapper != null) {
            val index = medias.indexOf(mediaWrapper)
            if (index >= 0 && index < medias.size) {
                medias.set(index, media)
            } else {
                medias.add(0, media)
            }
            if (CommonUtils.playMedia(media, medias, null, null)) {
                CommonUtils.onPlayButtonClick()
            }
        }
    }

    fun scheduleLoadRetry() {
        // While PlaylistManager still has no media, message 1000 is reposted after 100 ms, up to
        // 10 times. Removing pending copies first stops messages from stacking up.
        if (PlaylistManager.INSTANCE.getMediaList(true).isEmpty()) {
            if (emptyListRetryCount < 10) {
                handler.removeMessages(1000)
                handler.sendEmptyMessageDelayed(1000, 100L)
                emptyListRetryCount++
            }
        } else {
            refreshList()
        }
    }

    override fun reportScreenView() {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            // Stores the adapter's item count, header included, in the shared song count.
            SongCountCache.songCount = currentAdapter.itemCount
        }
        val sortType = StatHelper.getSortTypeName(sortBy)
        PageSourceHolder.instance.pageSource = "song"
        val tracker = PageTracker.getInstance()
        val event = AnalyticsEvent()
        event.setProperty(sortType, "sort_type")
        tracker.trackPage("/audio/songs/", event)
        // The sort type name is also saved under sort_string_key, next to the page-view event.
        val prefs = AppPrefs.getPrefs() as PrefsEditor
        prefs.putString("sort_string_key", sortType)
        prefs.apply()
    }

    fun playSongs(card: Card, index: Int?): Boolean {
        val event = CurrentPlayListUpdateEvent()
        event.playlistSource = "songs"
        // updateType carries the current song count; songList must already be loaded.
        event.updateType = songList!!.size
        StatHelper.logClick("click_all_songs_list", null)
        val wrapper = card.mediaWrapper
        val isPlayable = wrapper != null && !CardUtil.isMissing(wrapper)
        val hasIndex = index != null
        // index null starts from the clicked card. Index 0 picks a random playable card, and any
        // other index starts from the first playable card, with the index passed on to playMedia.
        val playRandom = hasIndex && index != null && index == 0
        // The clicked card is given to getPlayableCards only when it is playable and no index was
        // given.
        val cards = CardUtil.getPlayableCards(if (isPlayable && !hasIndex) card else null, songList)
        var target = card
        // With no playable cards, the queue falls back to the clicked card alone.
        if (cards.isEmpty()) {
            cards.add(card)
        } else if (playRandom) {
            // For example, 20 playable cards with index 0 start at one of cards[0..19], chosen at
            // random.
            target = cards[Random().nextInt(cards.size)]
        } else if (hasIndex) {
            target = cards[0]
        }
        val mediaWrapper = target.mediaWrapper
        if (mediaWrapper != null) {
            System.currentTimeMillis()
            val medias = CardUtil.cardsToMedias(cards)
            if (medias != null) {
                System.currentTimeMillis()
                if (CommonUtils.playMedia(mediaWrapper, medias, index, event)) {
                    // onPlayButtonClick runs only when the clicked card had its own media; the
                    // result is true either way once playback starts.
                    if (wrapper != null) {
                        CommonUtils.onPlayButtonClick()
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun onStateChanged(oldState: Int, newState: Int) {
        // States 1 to 4 hide the list. Zero, negative values or values above 4 show it; for
        // example, state 3 hides it and state 5 shows it.
        updateViewsVisibility(newState <= 0 || newState > 4)
    }

    fun setPermissionViewVisible(visibleState: Boolean) {
        if (visibleState) {
            // Showing the permission prompt always hides shuffle, even before the prompt view
            // exists.
            val button: View = shuffleButton!!
            button.visibility = View.GONE
        }
        // The stub is never inflated just to hide it.
        if (permissionView == null && !visibleState) {
            return
        }
        val rootView = view
        if (permissionView == null && rootView != null) {
            // Inflated once from the vs_permission stub, then kept in permissionView and only
            // toggled after that.
            val inflate = rootView.findViewById<ViewStub>(R.id.vs_permission)!!.inflate()
            permissionView = inflate
            val noPermissionView: NoStoragePermissionView? = inflate?.findViewById(R.id.noStoragePermissionView)
            if (noPermissionView != null) {
                noPermissionView.setPositionSource("songs")
                noPermissionView.hideTitle()
                noPermissionView.setSubtitleText(getString(R.string.permission_for_song))
                noPermissionView.setAuthorizeVisibility(true)
                noPermissionView.setGoSetText(getString(R.string.allow))
                noPermissionView.invalidate()
            }
        }
        // With no root view yet, a request to show the prompt ends here with no effect.
        val view2 = permissionView ?: return
        if (visibleState) {
            view2.visibility = View.VISIBLE
        } else {
            view2.visibility = View.GONE
        }
    }

    fun applySortOrder(sortBy: Int) {
        val currentAdapter = adapter
        // The adapter re-sorts itself only if it implements ISortable.
        if (currentAdapter is ISortable) {
            currentAdapter.sort(sortBy)
        }
        val abs = Math.abs(sortBy)
        // Fast scroll is on only when the absolute sort key is 1 or 5, and the plain scroll bar is
        // enabled exactly when it is off. For example, -5 turns fast scroll on and the scroll bar
        // off.
        val fastScroll = 1 == abs || 5 == abs
        (recyclerView as IndexableRecyclerView).setFastScrollEnabled(fastScroll)
        // Needs scrollBar, so this must run after onViewCreated has looked it up.
        scrollBar!!.setScrollEnabled(!fastScroll)
    }

    override fun getSourceName(): String {
        return "songs"
    }

    override fun isVisibleTracked(): Boolean {
        // Counts as visible only while the user can see the fragment, and only if tracking has
        // already ended or the activity was launched with no intent or with a MAIN intent. It
        // needs mActivity from onAttach.
        return (visibleTrackingEnded || mActivity!!.intent.let { intent ->
            intent == null || TextUtils.equals(intent.action, "android.intent.action.MAIN")
        }) && userVisibleHint
    }

    override fun endVisibleTracking() {
        super.endVisibleTracking()
        visibleTrackingEnded = true
        // Balances the listener added in startVisibleTracking.
        PlaybackModeState.removeListener(mediaChangeListener)
    }

    override fun startVisibleTracking() {
        super.startVisibleTracking()
        // Recomputed on each visibility start, since permission may have changed while the
        // fragment was hidden.
        updatePermissionAndContent()
        PlaybackModeState.addListener(mediaChangeListener)
    }

    override fun loadData() {
        // Marks data as loaded without fetching, because the songs come from local media.
        dataLoaded = true
    }

    override fun sort(sortBy: Int) {
        // Direction is derived from the sign before the field is stored, keeping the two
        // consistent.
        sortDirection = if (sortBy > 0) 1 else -1
        this.sortBy = sortBy
        // The order matters: adapter and scroll settings first, then the saved preference, then a
        // forced reload that sorts the media again and rebuilds the cards.
        applySortOrder(sortBy)
        AppPrefs.getPrefs().edit().putInt("KEY_MUSIC_SORT_BY", this.sortBy).apply()
        loadLocalList(true)
        refreshList()
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener {
        val listener = super.createScrollListener()
        return CardItemListener(4, listener)
    }

    override fun getItemsForCard(card: Card): List<*>? {
        val cardId = card.cardId
        // Returns songList for a card with id 4 or 6 and for any card that is itself in songList,
        // and null for every other card.
        if (cardId == null || 4 != cardId) {
            if (!songList!!.contains(card)) {
                val cardId1 = card.cardId
                return if (cardId1 != null && 6 == cardId1) songList else null
            }
        }
        return songList
    }

    override fun getPageName2(): String {
        return "song"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_songs
    }

    override fun getDefaultCard(): Card = LOAD_FAIL_CARD

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Checks media once now; if the list is still empty, it keeps retrying through the
        // handler.
        scheduleLoadRetry()
        // Message 1001 is posted 60 seconds later, at most 3 times over the fragment's life; any
        // pending copy is removed first.
        if (loadRetryCount < 3) {
            handler.removeMessages(1001)
            handler.sendEmptyMessageDelayed(1001, 60000L)
            loadRetryCount++
        }
        val parent = view?.parent
        val parentView = parent as? View
        // Makes the parent view's background transparent.
        parentView?.setBackgroundColor(0)
        if ((this as Any) !is HotSearchFragment) {
            val intent = mActivity!!.intent
            // If the activity was launched by a non-MAIN intent, data is marked loaded at once.
            if (intent != null && !TextUtils.equals(intent.action, "android.intent.action.MAIN")) {
                dataLoaded = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is cached for use in isVisibleTracked, onActivityCreated and the event
        // handlers.
        mActivity = activity
    }

    /**
     * Sticky delivery means the most recently posted event reaches this method as soon as the
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MediaRemoveTipsEvent) {
        val showTips = event.showTips
        val fragmentActivity = mActivity
        val removedCount = event.removedCount
        val mediaCount = event.mediaCount
        // showTips picks the file-not-found prompt; otherwise the SD-card-unmounted popup is shown
        // with the same counts.
        if (showTips) {
            showFileNotFoundPrompt(fragmentActivity!!, mediaCount, removedCount)
        } else {
            showSdcardUnmountedPopup(fragmentActivity!!, mediaCount, removedCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollBar = view.findViewById(R.id.scroll_bar)
        val button = view.findViewById<LPButton>(R.id.iv_shuffle)
        shuffleButton = button
        if (mActivity != null && button != null) {
            button.setFillColorForState(32, Pair(attr.bg_overlay, attr.content_main))
        }
        // Applies the current playback state straight away instead of waiting for the first
        // change.
        updateViewsVisibility(PlaybackModeState.isOutOfRange())
        // Runs here because applySortOrder needs the scroll bar and recycler view found above.
        applySortOrder(sortBy)
        val shuffle: View? = shuffleButton
        shuffle?.setOnClickListener(ClickDispatcher4(8, this))
        // Added here and removed in onDestroyView, so the listener lives exactly as long as the
        // view.
        PlaybackModeState.addListener(this)
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { songsLoadBlock(this@SongsFragment) }
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so onStateChanged cannot touch destroyed
        // views.
        PlaybackModeState.removeListener(this)
        super.onDestroyView()
    }

    override fun isListEmpty(): Boolean {
        // Makes sure the songs have been loaded at least once before it answers.
        loadLocalList(false)
        val songs = songList
        return songs == null || songs.size <= 0
    }

    fun createLoadObservable(context: Context): LoadObservable {
        loadLocalList(false)
        return LocalLoadObservable(context)
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_small)
        return SpacingItemDecoration(0, spacing, 0)
    }

    override fun createAdapter(): MixedListAdapter {
        val indexer = CardSectionIndexer(this)
        indexer.sectionIndex = SparseArray()
        // The indexer gets the sort key without its sign, matching the fast-scroll check in
        // applySortOrder.
        indexer.sortMode = Math.abs(AppPrefs.getMusicSortBy())
        return indexer
    }

    override fun inflateContentView(inflater: LayoutInflater, container: ViewGroup): View {
        return InflatedViewCache.obtainView(R.layout.fragment_songs, inflater, container)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshSongListEvent?) {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            // Rebinds every visible row without reloading or re-sorting the songs.
            currentAdapter.notifyItemRangeChanged(0, currentAdapter.itemCount)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReScanEvent) {
        // Passes the event's full-scan flag to the shared media component with a songs rescan
        // source.
        MediaRepository.lock.getSharedComponent().notifyPositionSource("songs.reScanMedia", event.fullScan)
    }

    companion object {
        @JvmField
        val LOAD_FAIL_CARD: Card = Card.Builder().cardId(0).build()
    }
}
