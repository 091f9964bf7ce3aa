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
import androidx.coordinatorlayout.widget.b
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
import app.core.AdapterPositionUtils
import app.core.AppBarOffsetListener2
import app.core.AppUtils2
import app.core.AppUtils6
import app.core.AudioItemExtra
import app.core.ClickHandler2
import app.core.DaggerComponent
import app.core.DataStream
import app.core.DialogCancelListener
import app.core.GradientBackground
import app.core.GradientPool
import app.core.ItemData
import app.core.JsonStore
import app.core.ListenerRegistry2
import app.core.MappingSource
import app.core.MediaClickListener
import app.core.MediaFactory
import app.core.MediaListAdapter
import app.core.MixListDiffCallback
import app.core.NavigationUtils
import app.core.ObservableMapper
import app.core.Pair2
import app.core.PlayAllPayload
import app.core.PlaybackSettings
import app.core.PlaylistCallback
import app.core.PlaylistDialogListener
import app.core.PlaylistObserver
import app.core.ProgressBinding
import app.core.SchedulerProvider
import app.core.ScreenUtils
import app.core.SpacingItemDecoration
import app.core.SystemUtils
import app.core.TaskAction
import app.core.TaskCallable
import app.core.TextLayoutListener
import app.core.ThemeModeUtils
import app.core.ThemeUtils
import app.core.ViewLayoutCallback
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import java.io.IOException

/**
 * Base screen for a playlist's detail page. Subclasses supply the default source, how the playlist
 * info is loaded, and the playlist type that picks dialogs and more-sheets.
 */
abstract class AbsPlaylistFragment : BaseListFragment<List<MediaWrapper>>(), MediaClickListener, ActionListener {
    var barTitle: LPTextView? = null
    var songsCountView: AppCompatTextView? = null
    var titleView: AppCompatTextView? = null
    var coverView: LPImageView? = null
    var blurBackground: AppCompatImageView? = null
    var appBarLayout: AppBarLayout? = null
    var playlistInfo: PlaylistInfo? = null
    var selectedMedia: MediaWrapper? = null
    var selectedIndex: Int? = null

    var isFirstLoad = true

    val headerOffset = -2.1474836E9f
    var mediaList: List<MediaWrapper>? = null

    var playlistName: String? = null
    var songsCount = 0
    var displayedName: String? = null

    val diffCallback: MixListDiffCallback = MixListDiffCallback(5)

    val playlistObserver: PlaylistObserver = PlaylistObserver(3, this)

    /**
     * Always false for every loaded list.
     */
    final override fun checkData(data: List<MediaWrapper>): Boolean {
        return false
    }

    final override fun createAdapter(): MediaListAdapter {
        return MediaListAdapter(mActivity, diffCallback)
    }

    /**
     * The playlist is loaded on the io scheduler, then mapped before it reaches the list.
     */
    final override fun createLoadObservable(query: String): DataStream<List<MediaWrapper>> {
        val stream = DataStream.fromCallable(TaskCallable(11, this))
            .subscribeOn(SchedulerProvider.getInstance().io)
        val mapper = ObservableMapper(6, PlaylistCallback(this, 0))
        return DataStream.create(MappingSource(stream, mapper, 1))
    }

    abstract fun getDefaultSource(): String

    @Throws(IOException::class)
    abstract fun loadPlaylistInfo(): PlaylistInfo

    /**
     * The sheet receives only the media rows of the current list. Header and footer rows are
     * filtered out by the cast.
     */
    final override fun onMediaMoreClick(mediaWrapper: MediaWrapper?) {
        val activity: FragmentActivity = activity ?: return
        AppUtils6.showMoreSheet(
            recyclerView,
            activity,
            AdapterPositionUtils.findPosition(
                recyclerView,
                PlaylistCallback(this, 1)
            ),
            mediaWrapper,
            adapter.currentList.map { it.data as? MediaWrapper }
                .filterNotNull(),
            getPlaylistType(),
            sourceName,
            playlistName
        )
    }

    /**
     * A null source falls back to the subclass default before normalizing.
     */
    final override fun getSourceName(): String {
        return PlaybackSettings.normalizeSource(source ?: getDefaultSource())
    }

    open fun getHeaderLayoutRes(): Int {
        return R.layout.header_playlist
    }

    final override fun onMediaClick(mediaWrapper: MediaWrapper?) {}

    final override fun onItemLongClick(i: Int, media: MediaWrapper) {}

    final override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    final override fun isComponentsFragment(): Boolean {
        return true
    }

    final override fun getQueryKey(): String {
        return ""
    }

    open fun getViewHolderType(): Int {
        return 3
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_playlist
    }

    /**
     * Before playlistInfo has loaded, each item gets a PlaylistInfo built from listSongs. A null
     * source name is passed as an empty string.
     */
    open fun createMediaItems(listSongs: List<MediaWrapper>): ArrayList<ItemData> {
        val sourceName: String? = sourceName
        val playlistInfo: PlaylistInfo =
            this.playlistInfo ?: PlaylistInfo(null, null, listSongs)
        return MediaFactory.toItemDataList(
            listSongs,
            sourceName ?: "",
            getViewHolderType(),
            AudioItemExtra(
                playlistInfo,
                this,
                null,
                4
            )
        )
    }

    /**
     * Only the first page (offset 0) refreshes the count and title. songsCount is whatever toList
     * last stored.
     */
    final override fun onDataLoaded(loadType: Int, offset: Int, dataSet: List<MediaWrapper?>?, append: Boolean) {
        super.onDataLoaded(loadType, offset, dataSet, append)
        if (offset != 0) {
            return
        }
        val songsCount = this.songsCount
        val context: Context? = activity
        songsCountView?.text = context?.resources?.getQuantityString(
            R.plurals.daily_playlist_detail_songs,
            songsCount,
            songsCount
        )
        updateTitle()
        // The blur listener waits for a global layout pass, because screen positions and heights
        // are only meaningful after layout.
        val imageView = blurBackground ?: return
        val viewTreeObserver = imageView.viewTreeObserver ?: return
        viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutCallback(4, this))
    }

    /**
     * The play-all row is added only for a non-empty list, and the add-songs row is always
     * appended last when enabled. For example, 3 songs with add-songs enabled give 5 items.
     */
    override fun toList(list: List<MediaWrapper>): List<ItemData> {
        val arrayList: MutableList<ItemData> = ArrayList<ItemData>()
        if (list.isNotEmpty()) {
            arrayList.add(
                ItemData(
                    PlayAllViewHolder::class,
                    PlayAllPayload(),
                    sourceName,
                    playlistInfo
                )
            )
        }
        // This stored count is what onDataLoaded later shows.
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
     * Applies only on large screens. Start margin grows by 16dp, end margin mirrors it, and the
     * top margin is cleared. For example, a start of 8px at density 3 gives 56px on both sides.
     */
    open fun adjustCoverMargins(imageView: LPImageView) {
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        if (AppUtils2.isLargeScreen()) {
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

    /**
     * Registration happens before the view is built. playlistObserver is unregistered again in
     * onDestroyView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails fast when the injection component is not available
        LarkPlayerApplication.instance.getSystemService("DaggerService") as DaggerComponent
        JsonStore.register(this)
        ListenerRegistry2.register(playlistObserver)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared gradient cache every time this view is destroyed.
        GradientPool.instance.cache.clear()
        SystemUtils.unregister(this)
        ListenerRegistry2.unregister(playlistObserver)
    }

    /**
     * Type 1 uses the playlist delete hint, and any other type uses the video-playlist hint, both
     * with quantity 1.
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
        NavigationUtils.showConfirmDialog(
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

    final override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * The "_more" suffix separates this sheet's source from the per-song sheet. A null mediaList
     * is sent as an empty list.
     */
    fun showPlaylistMore() {
        val context: FragmentActivity = activity ?: return
        val view: View = rootView ?: return
        AppUtils6.showMoreSheet(
            view,
            context,
            0,
            null,
            if (mediaList != null) mediaList else emptyList(),
            getPlaylistType(),
            sourceName + "_more",
            playlistName
        )
    }

    override fun onUpdate() {
        val playlistInfo: PlaylistInfo = playlistInfo ?: return
        val context: Context? = context
        val sourceName = sourceName
        val name = playlistInfo.playlistName
        // A missing song count is logged as 0.
        val songsCount = playlistInfo.songsCount ?: 0
        NavigationUtils.logPlaylistAction(context, sourceName, "more", name, songsCount)
    }

    /**
     * Once playback starts, the action runs 500 ms later on the root view. Nothing is scheduled
     * without a root view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(musicPlayEvent: MusicPlayEvent) {
        if (musicPlayEvent.isPlaying) {
            val view: View? = rootView
            view?.postDelayed(ActionRunnable(19, this), 500)
        }
    }

    /**
     * The stub's layoutResource must be set before inflate(). initToolbar must run before
     * initHeader, since initHeader attaches its offset listener to the appBarLayout that
     * initToolbar finds.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val arguments: Bundle? = arguments
        // The name comes from the "playlist_name" argument and is null when no arguments were
        // given.
        playlistName = if (arguments != null) arguments.getString("playlist_name", null) else null
        initToolbar(view)
        val viewStub = view.findViewById<ViewStub?>(R.id.view_stub_header)
        if (viewStub != null) {
            viewStub.layoutResource = getHeaderLayoutRes()
        }
        initHeader(if (viewStub != null) viewStub.inflate() else null)
        val activity: Context? = activity
        if (activity != null) {
            recyclerView.g(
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
        // Launched in the view lifecycle scope, so cover loading is cancelled with the view rather
        // than the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            loadCover()
        }
    }

    /**
     * The toolbar title is blanked, and both the toolbar and barTitle are pushed down by the
     * status bar height.
     */
    open fun initToolbar(view: View) {
        val toolBar = view.findViewById<MaterialToolbar?>(R.id.main_toolbar)
        appBarLayout = view.findViewById<AppBarLayout?>(R.id.app_bar)
        blurBackground = view.findViewById<AppCompatImageView?>(R.id.blur_bg)
        barTitle = view.findViewById<LPTextView?>(R.id.bar_title)
        val collapsingToolbarLayout = view.findViewById<CollapsingToolbarLayout?>(R.id.collapsing)
        collapsingToolbarLayout?.setContentScrimColor(
            ThemeUtils.getAttrColor(collapsingToolbarLayout.context.theme, attr.bg_main)
        )
        val more = view.findViewById<LPButton>(R.id.more)
        // The fill color for state 16 is set only while attached to an activity.
        if (activity != null) {
            more.setFillColorForState(
                16,
                Pair2(
                    attr.content_opacity_08,
                    attr.content_main
                )
            )
        }
        setupMoreButton(more)
        val layoutParams = appBarLayout?.layoutParams
        val behaviorParams = if (layoutParams is b) layoutParams else null
        // The scroll behavior is attached only when the app bar's layout params are of type b.
        behaviorParams?.c(RecyclerViewScrollableBehavior(appBarLayout, recyclerView))
        toolBar?.setTitle("")
        (activity as? AppCompatActivity)?.setSupportActionBar(
            toolBar
        )
        ScreenUtils.setupStatusBar(mActivity, null, ThemeModeUtils.isDarkTheme(mActivity))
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

    open fun setupMoreButton(buttonView: View) {
        buttonView.setOnClickListener(ClickHandler2(6, this))
    }

    /**
     * A null header, from a missing stub, leaves every header view reference null.
     */
    open fun initHeader(header: View?) {
        if (header == null) return
        val headerLayout = header.findViewById<View?>(R.id.header)
        titleView = header.findViewById<AppCompatTextView?>(R.id.title)
        songsCountView = header.findViewById<AppCompatTextView?>(R.id.tv_songs)
        val cover = header.findViewById<LPImageView?>(R.id.cover)
        coverView = cover
        if (cover != null) {
            adjustCoverMargins(cover)
        }
        // Shifts the header below the status bar, matching the toolbar offset.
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

        appBarLayout?.a(AppBarOffsetListener2(headerLayout, this, 1))
    }

    open fun applyTheme(activity: FragmentActivity) {
        val themeSrc = PlaybackSettings.getCoverTheme(sourceName)
        val default = coverView
        if (default != null) {
            default.setThemeSrc(themeSrc)
        }
        updateBlurBackground(ThemeUtils.getAttrColor(activity.theme, attr.brand_bg))
    }

    open fun loadCover() {
        val activity: FragmentActivity = activity ?: return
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
     * The gradient puts color i at 0 and bg_main at f, the ratio of the two views' bottom edges on
     * screen. For example, a cover bottom of 600 and a blur bottom of 800 give f = 0.75. When
     * blurBottom is not positive, f stays 1.
     */
    open fun updateBlurBackground(i: Int) {
        val context: Context? = activity
        if (context == null) {
            return
        }
        val blurLocation = IntArray(2)
        blurBackground?.getLocationOnScreen(blurLocation)
        val blurHeight = blurBackground?.height ?: 0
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
        val view = blurBackground
        if (view != null) {
            val gradientBackground = GradientBackground()
            gradientBackground.setColors(floatArrayOf(0.0f, f), intArrayOf(i, bgMain))
            view.setBackground(gradientBackground)
        }
    }

    /**
     * Returns early when the name has not changed, so repeated loads do not reset the title. When
     * the name does change, the view is hidden until the layout listener runs. The name sits in a
     * Ref so the listener sees the text with "icon" appended.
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
        val isShowNewIcon = PlaybackSettings.isShowIcon(sourceName)
        if (isShowNewIcon) {
            val sb = StringBuilder()
            sb.append(currentName.element)
            sb.append("icon")
            currentName.element = (sb.toString())
        }
        view.text = currentName.element
        view.viewTreeObserver.addOnGlobalLayoutListener(TextLayoutListener(this, view, isShowNewIcon, currentName))
    }

    final override fun onItemSelected(position: Int, mediaWrapper: MediaWrapper) {
        selectedMedia = mediaWrapper
    }

    /**
     * Any playing update redraws the whole list rather than single rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(playingUpdateEvent: PlayingUpdateEvent?) {
        adapter.notifyDataSetChanged()
    }

    final override fun onStartDrag(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {}

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
