/*
 * Shows the videos of one folder, or of a virtual folder built from folded content, as a list with
 * sorting and multi-item operations. Loading runs TaskCallable(4, this) on an IO thread; toList
 * then copies the wrappers into mutableItems and builds list items through MediaFactory, and
 * onDataLoaded records whether anything arrived. The sort dialog's choice goes through
 * onPageChanged, which saves sortBy, reorders both the adapter list and mutableItems, and switches
 * the scroll mode. The mode-change listener is registered only while the page is visible, and the
 * theme listener only while the view exists.
 */
package com.tordevio.larkplayer.module.video

import rx.Observable
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.tordevio.larkplayer.module.base.widget.listview.indexable.IndexableRecyclerView
import com.tordevio.v4.gui.fragment.bottomsheet.SortBottomSheetFragment
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder
import com.tordevio.v4.gui.model.PlaylistInfo
import com.tordevio.larkplayer.gui.helpers.MediaComparators
import com.bratevia.base.R.attr

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

import app.core.FirstVisibleFilter
import app.core.ViewUtils
import app.core.AnalyticsEvent
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.AppUtils3
import app.core.AppUtils6
import app.core.ConfigChangeListener
import app.core.DebugLog
import app.core.GridSpacingDecoration
import app.core.ItemData
import app.core.MainThreadExecutor
import app.core.MediaClickListener
import app.core.VideoUtils
import app.core.MediaFactory
import app.core.MediaListAdapter
import app.core.MediaWrapperComparator
import app.core.ModeChangeListener
import app.core.PageChangeListener2
import app.core.PlaybackManager2
import app.core.PlaybackModeState
import app.core.PlaylistExposureTask
import app.core.PrefsEditor
import app.core.ReportingLambda
import app.core.ScreenUtils
import app.core.SchedulerProvider
import app.core.PageChangeListener
import app.core.SortComparator2
import app.core.TaskCallable
import app.core.UiRunnable
import app.core.VideoFolderAdapter
import app.core.ViewHelper

class VideoFolderDetailFragment : BaseListFragment<MutableList<MediaWrapper>>(),
  MediaClickListener, ModeChangeListener, PageChangeListener2 {

  /**
   * Read from "extra.name" in onCreate. It serves as the toolbar title, the playlist name, and the
   * fallback analytics prefix.
   */
  private var folderName: String = ""

  /**
   * The menu and the data can arrive in either order, so both onCreateOptionsMenu and onDataLoaded
   * apply this flag to the sort item.
   */
  private var hasData = false

  /**
   * The sign picks the direction in onPageChanged: a positive value sorts ascending and any other
   * value sorts reversed. The absolute value 1 turns on indexed fast scroll.
   */
  @JvmField
  var sortBy = -3

  /**
   * Refilled by toList and handed to PlaylistInfo; onPageChanged reorders it so it follows the
   * shown order.
   */
  private val mutableItems = ArrayList<MediaWrapper>()
  private val themeChangeListener = ConfigChangeListener(this, 1)
  private var sortMenuItem: MenuItem? = null

  private var miniBarHolder: View? = null

  /**
   * Runs at construction, so a saved sort choice replaces the -3 default before any view exists.
   */
  init {
    sortBy = AppPrefs.getPrefs().getInt("KEY_VIDEO_FOLDER_DETAIL_SORT_BY", -3)
  }

  companion object {
    /**
     * Shared by every instance and emptied whenever a page stops being visible.
     */
    @JvmField
    val sPendingItems = ArrayList<MediaWrapper>()
  }

  override fun onMediaClick(position: Int, wrapper: MediaWrapper) {
  }

  fun onMediaItemLongClick(position: Int, wrapper: MediaWrapper) {
  }

  override fun onMediaMoreClick(wrapper: MediaWrapper?) {
    // The first visible position and the current wrappers are passed on, so the operation screen
    // opens with this list and scroll point.
    val n = ViewUtils.findFirstVisiblePosition(recyclerView, FirstVisibleFilter.DEFAULT)
    // Items whose data is not a MediaWrapper are dropped from the list.
    val id = ArrayList(adapter.currentList.mapNotNull { (it as ItemData).data as? MediaWrapper })

    context?.let { ViewUtils.openVideoMultipleOperation(it, n, wrapper, id, getSourceName()) }
  }

  private fun updateScrollMode(scrollMode: Int) {
    // For example, 1 or -1 enables indexed fast scroll and disables the plain scroll bar, while 3
    // or -3 does the reverse.
    val indexable = Math.abs(scrollMode) == 1
    (recyclerView as? IndexableRecyclerView)?.setFastScrollEnabled(indexable)
    scrollBar?.setScrollEnabled(!indexable)
  }

  fun onItemSelected(wrapper: MediaWrapper?) {
  }

  override fun getSourceName(): String {
    // Three cases: a virtual folder of folded type 1, any other virtual folder, and a real folder.
    // getPageName uses the same split.
    return if (arguments?.getBoolean("extra.virtual_folder") == true) {
      if (arguments?.getInt("extra.folded_type") == 1) {
        "whatsapp_videos"
      } else {
        "collapse_category"
      }
    } else {
      "video_folders_detail"
    }
  }

  override fun getPageName(): String {
    return if (arguments?.getBoolean("extra.virtual_folder") == true) {
      if (arguments?.getInt("extra.folded_type") == 1) {
        "/video/whatsapp_videos/"
      } else {
        "/video/collapse_category/"
      }
    } else {
      "/video/video_folder_detail/"
    }
  }

  /**
   * Finds the row whose playable URI equals the returned KEY_MEDIA_URL, scrolls to it, and
   * postpones the shared-element transition so the return animation can target that row.
   */
  override fun onResultReceived(requestCode: Int, data: Intent?) {
    if (data == null) {
      return
    }
    activity?.also {
      val url = data.getStringExtra("KEY_MEDIA_URL")
      val index = adapter.currentList.indexOfFirst {
        ((it as? ItemData)?.data as? MediaWrapper)?.playableUriString == url
      }
      recyclerView.scrollToPosition(index)
      VideoUtils.postponeSharedElementTransition(
          it, recyclerView, index
      )
    }
  }

  override fun endVisibleTracking() {
    super.endVisibleTracking()
    sPendingItems.clear()
    PlaybackManager2.clearModeChangeListener()
  }

  override fun startVisibleTracking() {
    super.startVisibleTracking()
    // Registration lasts only while the page is visible and is cleared in endVisibleTracking.
    PlaybackManager2.addModeChangeListener(this)
  }

  override fun onPageChanged(sortBy: Int) {
    this.sortBy = sortBy
    updateScrollMode(sortBy)
    // Saved before the empty check, so the choice persists even when there are no items to sort.
    AppPrefs.getPrefs().edit().putInt("KEY_VIDEO_FOLDER_DETAIL_SORT_BY", sortBy).apply()
    if (adapter.currentList.isEmpty()) return

    val dataSource = adapter.currentList.toMutableList()

    // For example, sortBy 2 sorts mutableItems ascending, while -2 wraps the same comparator in
    // reverseOrder.
    val comparator = SortComparator2(0, MediaWrapperComparator(sortBy))

    // A list of 0 or 1 items is already in order, so sorting is skipped.
    if (dataSource.size > 1) {
      java.util.Collections.sort(dataSource, comparator)
    }

    if (sortBy > 0) {
      mutableItems.sortWith(MediaComparators.create(sortBy))
    } else {
      mutableItems.sortWith(Collections.reverseOrder(MediaComparators.create(sortBy)))
    }

    // A sorted copy is submitted rather than the adapter's own list, so the adapter compares old
    // and new lists.
    adapter.submitList(dataSource)
  }

  override fun onBackPressed(): Boolean {
    // Removes this fragment with a slide animation, using the parent manager when attached,
    // otherwise the activity's. It returns false only when neither manager is reachable.
    if (fragmentManager != null) {
      parentFragmentManager
          .beginTransaction()
          .apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            remove(this@VideoFolderDetailFragment)
          }
          .commitAllowingStateLoss()
    } else {
      activity?.supportFragmentManager
          ?.beginTransaction()
          ?.apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            remove(this@VideoFolderDetailFragment)
          }
          ?.commitAllowingStateLoss()
          ?: return false
    }
    return true
  }

  override fun onModeChanged(switchMode: Boolean, isForeground: Boolean) {
    // The work is posted to the main-thread executor instead of running inside the callback.
    MainThreadExecutor.post(UiRunnable(this, switchMode, 2))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    folderName = arguments?.getString("extra.name") ?: ""
  }

  override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater)
    // Clears items added earlier so only this screen's menu shows.
    menu.clear()
    menuInflater.inflate(R.menu.menu_video_folder_detail, menu)
    // Hidden here, but onOptionsItemSelected still handles it.
    menu.findItem(R.id.multiple_ope)?.isVisible = false
    sortMenuItem = menu.findItem(R.id.sort)?.apply {
      val iconView = actionView
      (iconView as? LPImageView)?.setImageResource(R.drawable.ic_order)
      (iconView as? LPImageView)?.setColorFilter(
          AppHelper2.resolveThemeColor(
              activity?.theme,
              attr.content_main
          )
      )
    }
    sortMenuItem?.isVisible = hasData
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Called before super.onCreateView so this fragment receives the menu callbacks.
    setHasOptionsMenu(true)
    val view = super.onCreateView(inflater, container, savedInstanceState)!!

    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    toolbar?.also {
      ScreenUtils.applyStatusBarPadding(it.context, toolbar)
    }

    miniBarHolder = view.findViewById(R.id.mini_bar_holder)
    miniBarHolder?.also {
      // The mini bar is hidden while PlaybackModeState reports out of range and shown otherwise.
      if (PlaybackModeState.isOutOfRange()) {
        it.visibility = View.GONE
      } else {
        it.visibility = View.VISIBLE
      }
    }
    // Paired with removeListener in onDestroyView, so the listener lives exactly as long as the
    // view.
    PlaybackModeState.addListener(themeChangeListener)

    activity?.run {
      (this as? AppCompatActivity)?.apply {
        // The toolbar becomes the action bar, which makes the home item reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.title = folderName
      }
    }

    recyclerView.addItemDecoration(GridSpacingDecoration(0))
    return view
  }

  override fun onDestroyView() {
    PlaybackModeState.removeListener(themeChangeListener)
    super.onDestroyView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Home returns the result of onBackPressed directly; every other branch falls through to
    // super.
    if (item.itemId == android.R.id.home) {
      return onBackPressed()
    } else if (R.id.multiple_ope == item.itemId) {
      val wrappers = adapter.currentList
          .mapNotNull { (it as ItemData).data as? MediaWrapper }
      activity?.also {
        ViewUtils.openVideoMultipleOperation(
            it, 0, null,
            ArrayList(wrappers), "${getSourceName()}_more"
        )
      }
    } else if (R.id.sort == item.itemId) {
      val source = getSourceName()
      AppUtils3.showDialogFragmentSafely(
          activity, SortBottomSheetFragment()
            .apply {

              arguments = Bundle().apply {
                putString("key_source", source)
              }
              // The dialog receives the source name and a sorter wrapping this fragment.
              this.sorter = PageChangeListener(this@VideoFolderDetailFragment, 1)
            }, "sorting_dialog"
      )
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    subscribeData()
    // Passing the absolute value means 1 and -1 give the same scroll mode.
    updateScrollMode(Math.abs(sortBy))
    // Tied to the view lifecycle, so the load is cancelled if the view is destroyed before it
    // finishes. The list is built on IO, then turned into items and delivered starting at position
    // 0.
    viewLifecycleOwner.lifecycleScope.launch {

      val mediaList = withContext(Dispatchers.IO) {
        TaskCallable(4, this@VideoFolderDetailFragment).call() as List<*>
      }
      onDataLoaded(0, mediaList.size, toList(mediaList as MutableList<MediaWrapper>), false)
    }

    // Reports an exposure event only for virtual folders.
    if (arguments?.getBoolean("extra.virtual_folder") == true) {
      val videoCount = arguments?.getInt("extra.video_count") ?: 0
      val foldedType = arguments?.getInt("extra.folded_type") ?: -1
      val prefix = arguments?.getString("extra.folded_prefix") ?: folderName
      // For example, with folded type 1 the category is "wa"; otherwise a prefix "Camera" gives
      // "collapse_Camera".
      val category = if (foldedType == 1) {
        "wa"
      } else {
        "collapse_$prefix"
      }
      val reporter = ReportingLambda(this, videoCount, category)
      val event = AnalyticsEvent()
      event.category = "Playlist"
      event.setAction("exposure_collapse_category")
      event.setProperty("", "operation_source")
      reporter.invoke(event)
      event.report()
      getSourceName()
      getPageName()
      DebugLog.isDebugLoggerEnabled()
    }
  }

  override fun getQueryKey(): String {
    return ""
  }

  override fun createAdapter(): MediaListAdapter {
    return VideoFolderAdapter(requireContext(), recyclerView)
  }

  override fun createLoadObservable(
    key: String,
  ): Observable<out Any?> {
    // Uses the same TaskCallable as the coroutine load, subscribed on the provider's IO scheduler.
    return Observable.fromCallable(
        TaskCallable(4, this)
    ).subscribeOn(
        SchedulerProvider.get()
            .io
    )
  }

  override fun onStartDrag(itemDecoration: RecyclerView.ViewHolder) {
  }

  override fun getLayoutRes(): Int {
    return R.layout.fragment_video_folder_detail
  }

  override fun checkData(data: MutableList<MediaWrapper>): Boolean {
    // Always false, whatever the list holds.
    return false
  }

  override fun toList(data: MutableList<MediaWrapper>): List<Any> {
    val wrappers = data
    // When the input is empty, mutableItems is left unchanged and an empty list is returned.
    return if (wrappers.isEmpty()) {
      ArrayList()
    } else {

      val result = ArrayList<Any>()

      // Cleared and refilled so it holds exactly the latest load, which PlaylistInfo and later
      // sorts rely on.
      mutableItems.clear()
      mutableItems.addAll(wrappers)

      val bundle = AbsVideoViewHolder.sharedArgs

      val sourceName = getSourceName()
      val info = PlaylistInfo(playlistName = folderName, medias = mutableItems)
      val params = PlaylistExposureTask(
        info, this,
        mapOf("category" to "wa")
      )

      // Bit 8 of the last argument keeps the default typesetting.
      val mediaItems = MediaFactory.createVideoItems(mutableItems, sourceName, params, 0, 8)
      result.addAll(mediaItems)
      result
    }
  }

  override fun onDataLoaded(
    lastPosition: Int,
    loadItemCount: Int,
    data: List<*>?,
    canRefresh: Boolean
  ) {
    super.onDataLoaded(lastPosition, loadItemCount, data, canRefresh)
    // True only for a non-null, non-empty list. If the menu does not exist yet,
    // onCreateOptionsMenu applies the flag later.
    hasData = data?.isNotEmpty() == true
    sortMenuItem?.isVisible = hasData
  }
}
