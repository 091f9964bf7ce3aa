/*
 * Shows a playlist's detail screen: it loads the playlist off the main thread, turns its songs
 * into list rows, and fills a collapsing header with title, song count, cover and a gradient
 * backdrop. A load runs through createLoadObservable, which stores the PlaylistInfo and its songs
 * in playlistInfo and mediaList. toList then builds the rows, and onDataLoaded refreshes the
 * header from that shared state. onCreateView registers this fragment with the event bus and a
 * listener registry, and onDestroyView removes both. Subclasses supply the default source, the
 * playlist loading and the playlist type.
 */
package com.tordevio.v4.gui.fragment.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.MusicPlayEvent
import com.tordevio.larkplayer.eventbus.PlayingUpdateEvent
import com.tordevio.larkplayer.gui.behavior.RecyclerViewScrollableBehavior
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.LPTextView
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.AddSongsViewHolder
import com.tordevio.v4.gui.mixlist.viewholder.PlayAllViewHolder
import com.tordevio.v4.gui.model.PlaylistInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.bratevia.base.R.attr
import app.core.loadPlaylistCover
import app.core.ActionListener
import app.core.ActionRunnable
import app.core.AppBarOffsetListener2
import app.core.AppUtils2
import app.core.ClickHandler2
import app.core.DialogCancelListener
import app.core.FirstVisibleFilter
import app.core.FragmentCallbackAdapter
import app.core.GradientPool
import app.core.ItemData
import app.core.JsonStore
import app.core.ListenerRegistry2
import app.core.MediaClickListener
import app.core.MediaFactory
import app.core.MediaListAdapter
import app.core.MixListDiffCallback
import app.core.NavigationUtils
import app.core.PlaybackSettings
import app.core.PlaylistFetchAction
import app.core.PlaylistDialogListener
import app.core.ProgressBinding
import app.core.SchedulerProvider
import app.core.ScreenUtils
import app.core.ServiceContext
import app.core.SpacingItemDecoration
import app.core.SystemUtils
import app.core.TaskAction
import app.core.TaskCallable
import app.core.TextLayoutListener
import app.core.ThemeUtils
import app.core.ViewLayoutCallback
import app.core.ViewUtils
import android.graphics.drawable.GradientDrawable
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import rx.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.io.IOException

/**
 * The list's data type is the raw song list; toList turns it into ItemData rows, and several base
 * hooks are pinned to fixed answers with final overrides.
 */
abstract class AbsPlaylistFragment : BaseListFragment<List<MediaWrapper>>(), MediaClickListener, ActionListener {
    var barTitle: LPTextView? = null
    var songsCountView: AppCompatTextView? = null
    @JvmField
    var titleView: AppCompatTextView? = null
    var coverView: LPImageView? = null
    var headerBgView: AppCompatImageView? = null
    var appBarLayout: AppBarLayout? = null
    @JvmField
    var playlistInfo: PlaylistInfo? = null
    @JvmField
    var startMedia: MediaWrapper? = null
    @JvmField
    var startIndex: Int? = null

    var isFirstLoad = true
    @JvmField
    var isDirty = false

    val headerOffset = -2.1474836E9f
    @JvmField
    var mediaList: List<MediaWrapper>? = null

    @JvmField
    var playlistName: String? = null
    /**
     * Counts songs only, not the play-all or add-songs rows, because toList sets it from the input
     * list's size.
     */
    var songsCount = 0
    /**
     * The last raw playlist name written to the title, without any suffix; updateTitle compares
     * against it to skip relayout when the name is unchanged.
     */
    var displayedName: String? = null

    val diffCallback: MixListDiffCallback = MixListDiffCallback(5)

    /**
     * This single instance is both added and removed, so the removal in onDestroyView matches the
     * registration in onCreateView.
     */
    val playlistObserver: FragmentCallbackAdapter = FragmentCallbackAdapter(3, this)

    /**
     * Returns false for any data.
     */
    final override fun checkData(data: List<MediaWrapper>): Boolean {
        return false
    }

    final override fun createAdapter(): MediaListAdapter {
        return MediaListAdapter(mActivity, diffCallback)
    }

    /**
     * The query is ignored. subscribeOn puts the callable on the io scheduler and nothing here
     * switches threads, so the map step, and its writes to playlistInfo and mediaList, run there
     * too.
     */
    final override fun createLoadObservable(query: String): Observable<List<MediaWrapper>> {
        return Observable.fromCallable(TaskCallable(11, this))
            .subscribeOn(SchedulerProvider.getInstance().io)
            .map { loaded ->
                // The loaded info is kept for the header, and its songs become the list.
                val info = loaded as PlaylistInfo
                playlistInfo = info
                mediaList = info.medias
                // Null songs become an empty list, so toList then adds no play-all row and
                // songsCount becomes 0.
                info.medias ?: emptyList()
            }
    }

    abstract fun getDefaultSource(): String

    @Throws(IOException::class)
    abstract fun loadPlaylistInfo(): PlaylistInfo

    /**
     * Hands the menu every MediaWrapper now in the adapter. Each item must be an ItemData; rows
     * whose data is not a MediaWrapper, such as play-all and add-songs, drop out through the safe
     * cast and filterNotNull.
     */
    final override fun onMediaMoreClick(mediaWrapper: MediaWrapper?) {
        val activity: FragmentActivity = activity ?: return
        ViewUtils.openMultipleOperation(
            recyclerView,
            activity,
            ViewUtils.findFirstVisiblePosition(
                recyclerView,
                FirstVisibleFilter.DEFAULT
            ),
            mediaWrapper,
            adapter.currentList.map { (it as ItemData).data as? MediaWrapper }
                .filterNotNull(),
            getPlaylistType(),
            sourceName,
            playlistName
        )
    }

    /**
     * A null source falls back to the subclass default, and either one is normalized before use.
     */
    final override fun getSourceName(): String {
        return PlaybackSettings.normalizeSource(source ?: getDefaultSource())
    }

    open fun getHeaderLayoutRes(): Int {
        return R.layout.header_playlist
    }

    /**
     * Song taps are not handled in this class; both overloads are empty and final.
     */
    final override fun onMediaClick(mediaWrapper: MediaWrapper?) {}

    final override fun onMediaClick(i: Int, media: MediaWrapper?) {}

    final override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    final override fun isComponentsFragment(): Boolean {
        return true
    }

    final override fun getQueryKey(): String {
        return ""
    }

    open fun getLayoutType(): Int {
        return 3
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_playlist
    }

    /**
     * Before any load has stored playlistInfo, the songs are wrapped in a new PlaylistInfo for the
     * fetch action. A null source name is passed on as an empty string.
     */
    open fun createMediaItems(listSongs: List<MediaWrapper>): ArrayList<ItemData> {
        val sourceName: String? = sourceName
        val playlistInfo: PlaylistInfo =
            this.playlistInfo ?: PlaylistInfo(null, null, listSongs)
        return MediaFactory.createAudioItems(
            listSongs,
            sourceName ?: "",
            getLayoutType(),
            PlaylistFetchAction(
                playlistInfo,
                this,
                null
            )
        ) as ArrayList<ItemData>
    }

    /**
     * Only a load at offset 0 refreshes the header; later pages return right after the base
     * handling.
     */
    final override fun onDataLoaded(loadType: Int, offset: Int, dataSet: List<*>?, append: Boolean) {
        super.onDataLoaded(loadType, offset, dataSet, append)
        if (offset != 0) {
            return
        }
        val songsCount = this.songsCount
        val context: Context? = activity
        // songsCount serves as both the plural quantity and the format argument, so 1 selects the
        // singular form and fills in "1".
        songsCountView?.text = context?.resources?.getQuantityString(
            R.plurals.daily_playlist_detail_songs,
            songsCount,
            songsCount
        )
        updateTitle()
        // The header's cover follows the loaded playlist (its own cover, else its songs'); at view creation none is loaded yet.
        loadCoverImage()
        // The global layout listener is attached only when the backdrop view and its tree observer
        // exist.
        val imageView = headerBgView ?: return
        val viewTreeObserver = imageView.viewTreeObserver ?: return
        viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutCallback(4, this))
    }

    /**
     * For example, three songs with add-songs enabled give a play-all row, then the rows from
     * createMediaItems, then one add-songs row, and songsCount becomes 3. An empty list gives no
     * play-all row but can still get the add-songs row.
     */
    override fun toList(list: List<MediaWrapper>): List<ItemData> {
        val arrayList: MutableList<ItemData> = ArrayList<ItemData>()
        if (list.isNotEmpty()) {
            arrayList.add(
                ItemData(
                    PlayAllViewHolder::class,
                    Any(),
                    sourceName,
                    playlistInfo
                )
            )
        }
        // Set before the add-songs row is built, because that row carries the count.
        songsCount = list.size
        arrayList.addAll(createMediaItems(list))
        if (PlaybackSettings.isAddSongsEnabled(sourceName)) {
            arrayList.add(
                ItemData(
                    AddSongsViewHolder::class,
                    PlaylistInfo(playlistName = playlistName, songsCount = songsCount),
                    sourceName,
                    null
                )
            )
        }
        return arrayList
    }

    abstract fun getPlaylistType(): Int

    /**
     * Acts only on wide screens, where it adds 16dp to the current start margin and uses the sum
     * for both sides. For example, 20px plus 48px at 3x density gives 68px on each side, with the
     * top margin cleared. The cover's layout params must be MarginLayoutParams.
     */
    open fun applyCoverMargin(imageView: LPImageView) {
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        if (AppUtils2.isWideScreen()) {
            val margin = layoutParams.marginStart + JsonStore.dpToPx(
                16.0f,
                activity
            )
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
            layoutParams.topMargin = 0
            imageView.layoutParams = layoutParams
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails fast when the injection component is not available
        LarkPlayerApplication.instance.getSystemService("DaggerService") as ServiceContext
        // Registration happens before super builds the view.
        JsonStore.register(this)
        ListenerRegistry2.addListener(playlistObserver)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared gradient cache and unregisters from the event bus, so no MAIN-thread
        // events reach this fragment once its view is gone.
        GradientPool.instance.cache.clear()
        SystemUtils.unregisterEventBus(this)
        ListenerRegistry2.removeListener(playlistObserver)
    }

    /**
     * Builds the delete-confirmation dialog. Type 1 uses the playlist hint with quantity 1; every
     * other type uses the video-playlist hint with 1 as both quantity and format argument.
     */
    override fun onCancel() {
        var text: String
        val activity: Context = activity ?: return
        val string = activity.getString(R.string.delete_playlist_title)
        val type = getPlaylistType()
        text = if (type == 1) activity.resources.getQuantityString(R.plurals.delete_playlist_hint, 1) else activity.resources.getQuantityString(
            R.plurals.delete_video_playlist_hint,
            1,
            1
        )
        NavigationUtils.showCommonDialog(
            activity,
            string,
            text,
            activity.getString(R.string.yes),
            activity.getString(R.string.no),
            DialogCancelListener(7),
            PlaylistDialogListener(this, 0),
            PlaylistDialogListener(this, 1)
        )
    }

    override fun onReset() {}

    /**
     * Never consumes back presses, so the host handles them.
     */
    final override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Opens the menu for the whole playlist: position 0, no single song, all loaded songs, and the
     * source tagged with "_more".
     */
    fun showPlaylistMore() {
        val context: FragmentActivity = activity ?: return
        val view: View = rootView ?: return
        ViewUtils.openMultipleOperation(
            view,
            context,
            0,
            null,
            mediaList ?: emptyList(),
            getPlaylistType(),
            sourceName + "_more",
            playlistName
        )
    }

    /**
     * Does nothing until a playlist has loaded; a missing song count is sent as 0 to the add-songs
     * screen.
     */
    override fun onUpdate() {
        val playlistInfo: PlaylistInfo = playlistInfo ?: return
        val context: Context? = context
        val sourceName = sourceName
        val name = playlistInfo.playlistName
        val songsCount = playlistInfo.songsCount ?: 0
        NavigationUtils.openAddSongs(context, sourceName, "more", name, songsCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(musicPlayEvent: MusicPlayEvent) {
        // Only a start of playback posts the runnable, 500 ms later, on the root view; nothing
        // happens if the root view is gone.
        if (musicPlayEvent.playing) {
            val view: View? = rootView
            view?.postDelayed(ActionRunnable(19, this), 500)
        }
    }

    /**
     * The stub's layoutResource must be set before inflate(). initToolbar must run before
     * bindHeaderView, since bindHeaderView attaches its offset listener to the appBarLayout that
     * initToolbar finds.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val arguments: Bundle? = arguments
        // Missing arguments or a missing "playlist_name" key leave playlistName null.
        playlistName = if (arguments != null) arguments.getString("playlist_name", null) else null
        initToolbar(view)
        val viewStub = view.findViewById<ViewStub?>(R.id.view_stub_header)
        if (viewStub != null) {
            viewStub.layoutResource = getHeaderLayoutRes()
        }
        // Without the stub, bindHeaderView gets null and returns early, leaving the header views
        // null; later header updates then skip them through their null checks.
        bindHeaderView(if (viewStub != null) viewStub.inflate() else null)
        val activity: Context? = activity
        if (activity != null) {
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    activity.resources.getDimensionPixelSize(
                        R.dimen.spacing_large
                    ),
                    2,
                    0
                )
            )
        }
        // Run in the view's lifecycle scope, so the work is tied to this view rather than to the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            loadCoverImage()
        }
    }

    /**
     * Fills appBarLayout, headerBgView and barTitle, which later steps read. The toolbar and bar
     * title are each pushed down by the status bar height when their params allow margins.
     */
    open fun initToolbar(view: View) {
        val toolBar = view.findViewById<MaterialToolbar?>(R.id.main_toolbar)
        appBarLayout = view.findViewById<AppBarLayout?>(R.id.app_bar)
        headerBgView = view.findViewById<AppCompatImageView?>(R.id.blur_bg)
        barTitle = view.findViewById<LPTextView?>(R.id.bar_title)
        val collapsingToolbarLayout = view.findViewById<CollapsingToolbarLayout?>(R.id.collapsing)
        collapsingToolbarLayout?.setContentScrimColor(
            ThemeUtils.getAttrColor(collapsingToolbarLayout.context.theme, attr.bg_main)
        )
        val more = view.findViewById<LPButton>(R.id.more)
        if (activity != null) {
            more.setFillColorForState(
                16,
                Pair(
                    attr.content_opacity_08,
                    attr.content_main
                )
            )
        }
        bindSelectButton(more)
        val layoutParams = appBarLayout?.layoutParams
        val behaviorParams = if (layoutParams is CoordinatorLayout.LayoutParams) layoutParams else null
        // The behavior ties app-bar scrolling to the recycler view, and is set only when the app
        // bar sits in a CoordinatorLayout.
        behaviorParams?.behavior = RecyclerViewScrollableBehavior(appBarLayout, recyclerView)
        // The title is blanked so the support action bar shows no title text of its own; the
        // visible heading comes from barTitle.
        toolBar?.setTitle("")
        (activity as? AppCompatActivity)?.setSupportActionBar(
            toolBar
        )
        ScreenUtils.setupStatusBar(null, mActivity)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity)
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        val layoutParams2 = toolBar?.layoutParams
        val layoutParams3 = if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2 else null
        if (layoutParams3 != null) {
            layoutParams3.topMargin = statusBarHeight
        }
        toolBar?.setLayoutParams(layoutParams3)
        val layoutParams4 = barTitle?.layoutParams
        if (layoutParams4 is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams4
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = statusBarHeight
            barTitle?.layoutParams = marginLayoutParams
        }
    }

    open fun bindSelectButton(buttonView: View) {
        buttonView.setOnClickListener(ClickHandler2(6, this))
    }

    /**
     * Returns early for a null header. The header's top margin moves down by the status bar height
     * only when it has FrameLayout params, and the offset listener gets the header view even when
     * it is null.
     */
    open fun bindHeaderView(header: View?) {
        if (header == null) return
        val headerLayout = header.findViewById<View?>(R.id.header)
        titleView = header.findViewById<AppCompatTextView?>(R.id.title)
        songsCountView = header.findViewById<AppCompatTextView?>(R.id.tv_songs)
        val cover = header.findViewById<LPImageView?>(R.id.cover)
        coverView = cover
        if (cover != null) {
            applyCoverMargin(cover)
        }
        val statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity)
        var layoutParams2: FrameLayout.LayoutParams? = null
        if (headerLayout != null) {
            val layoutParams = headerLayout.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams2 = layoutParams
            }
        }
        if (layoutParams2 != null) {
            layoutParams2.topMargin = statusBarHeight
        }
        headerLayout?.setLayoutParams(layoutParams2)
        val appBarLayout = appBarLayout

        appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener2(headerLayout, this, 1))
    }

    /**
     * The cover gets a theme map built from the current source, then the backdrop gets a gradient
     * starting from the theme's brand background color.
     */
    open fun applyActivityTheme(activity: FragmentActivity) {
        val themeSrc = PlaybackSettings.buildSourceMap(sourceName) as Map<Int, Int>
        val default = coverView
        if (default != null) {
            default.setThemeSrc(themeSrc)
        }
        applyGradientBackground(ThemeUtils.getAttrColor(activity.theme, attr.brand_bg))
    }

    /**
     * Skipped when detached or when there is no cover view. The loader gets both the songs and the
     * playlist's own cover, with work scoped to the view's lifecycle.
     */
    open fun loadCoverImage() {
        val activity: FragmentActivity = activity ?: return
        val coverView = coverView ?: return
        val viewLifecycleOwner = viewLifecycleOwner
        loadPlaylistCover(
            viewLifecycleOwner.lifecycleScope,
            activity,
            coverView,
            mediaList,
            playlistInfo?.cover,
            ProgressBinding(1, activity, this),
            TaskAction(10, this, activity)
        )
    }

    /**
     * The gradient runs from the given color at the top to bg_main, ending where the cover ends on
     * screen. For example, a backdrop at y 0 and 600px high gives blurBottom 600, and a cover at y
     * 200 and 240px high gives coverBottom 440, so the stop is about 0.73. If blurBottom is not
     * positive, the stop stays at 1.
     */
    open fun applyGradientBackground(i: Int) {
        val context: Context? = activity
        if (context == null) {
            return
        }
        val blurLocation = IntArray(2)
        headerBgView?.getLocationOnScreen(blurLocation)
        val blurHeight = headerBgView?.height ?: 0
        val blurBottom = blurHeight + blurLocation[1]
        val coverLocation = IntArray(2)
        coverView?.getLocationOnScreen(coverLocation)
        val coverHeight = coverView?.height ?: 0
        val coverBottom = coverHeight + coverLocation[1]
        var f = 1.0f
        if (blurBottom > 0) {
            f = coverBottom.toFloat() / blurBottom.toFloat()
        }
        val bgMain = ThemeUtils.getAttrColor(context.theme, attr.bg_main)
        val view = headerBgView
        if (view != null) {
            val gradientBackground = GradientDrawable()
            gradientBackground.setColors(intArrayOf(i, bgMain), floatArrayOf(0.0f, f))
            view.setBackground(gradientBackground)
        }
    }

    /**
     * The raw name, or an empty string for a null name, is compared with displayedName before
     * anything changes. The view stays invisible until TextLayoutListener runs. For an editable
     * source, "icon" is appended to the text, and the listener receives the flag and the shared
     * ref holding that final string.
     */
    open fun updateTitle() {
        val currentName = Ref.ObjectRef<String>()
        currentName.element = playlistInfo?.playlistName ?: ""
        val str = currentName.element
        if (displayedName == str) {
            return
        }
        val str2 = currentName.element
        displayedName = str2
        val view = titleView
        if (view == null) return
        view.visibility = View.INVISIBLE
        val isShowNewIcon = PlaybackSettings.isPlaylistEditable(sourceName)
        if (isShowNewIcon) {
            val sb = StringBuilder()
            sb.append(currentName.element)
            sb.append("icon")
            currentName.element = (sb.toString())
        }
        view.text = currentName.element
        view.viewTreeObserver.addOnGlobalLayoutListener(TextLayoutListener(this, view, isShowNewIcon, currentName))
    }

    /**
     * Only records the replacing media; the list itself is not touched here.
     */
    final override fun onMediaReplaced(position: Int, mediaWrapper: MediaWrapper?) {
        startMedia = mediaWrapper
    }

    /**
     * Every playing-state update rebinds all rows on the main thread, so the playing mark moves
     * without a new load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(playingUpdateEvent: PlayingUpdateEvent?) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Drag starts are ignored.
     */
    final override fun onStartDrag(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {}

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_COUNT = 0
    }
}
