/*
 * Lists the videos found under one folder and shows a switch that is on while the folder is not in
 * the excluded-folder list. onViewCreated takes the folder path and name from the fragment
 * arguments and sets the switch before it attaches the listener. Loading goes through
 * createLoadObservable, which reads the folder's videos on the IO scheduler. toList then turns the
 * loaded list into rows for the base list fragment.
 */
package com.tordevio.larkplayer.module.video

import rx.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.CheckedChangeListener
import app.core.FolderFilterUtils
import com.tordevio.v4.gui.model.PlaylistInfo
import app.core.SchedulerProvider
import app.core.MapSource
import app.core.scalarMap
import rx.internal.util.ScalarSynchronousObservable
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.VideoScanFilterSupplier
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPSwitch
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder
import com.google.android.material.appbar.MaterialToolbar
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoScanFilesFragment : BaseListFragment<List<MediaWrapper>>() {

  @JvmField
  var folderPath: String = ""
  @JvmField
  var folderName: String? = null
  private var toolbar: MaterialToolbar? = null
  private var filterSwitch: LPSwitch? = null
  /**
   * Built on its first read, which happens in onViewCreated when the switch state is set; later
   * reads reuse the same list.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val excludedFolders: Lazy<MutableList<String>> = lazy(VideoScanFilterSupplier.INSTANCE as () -> MutableList<String>)

  companion object {
    const val DEFAULT_VALUE = 0
    const val STABILITY = 0
  }
  

  override fun getQueryKey(): String = ""

  override fun showTips(resId: Int) {
    super.showTips(resId)
    // Replaces the base tip text with the no-videos message; when the fragment has no activity,
    // the text becomes empty.
    emptyContainer?.findViewById<TextView>(R.id.tv_tips_content)?.text = activity?.getString(R.string.no_videos_yet) ?: ""
  }

  /**
   * An empty list gives no rows; otherwise AbsVideoViewHolder.toVideoItems turns every video into
   * a list item.
   */
  override fun toList(data: List<MediaWrapper>): List<Any> {
    if (data.isEmpty()) {
      return ArrayList()
    } else {
      val folders = ArrayList<Any>()

      folders.addAll(
          AbsVideoViewHolder.toVideoItems(data, "video_folders_detail", PlaylistInfo(), 2)
      )

      return folders
    }
  }

  override fun getToolbar(): Toolbar? = toolbar

  override fun checkData(data: List<MediaWrapper>): Boolean {
    return false
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The base fragment inflates getLayoutRes(); the result is asserted non-null because the views
    // below are looked up in it.
    val root = super.onCreateView(inflater, container, savedInstanceState)!!

    toolbar = root.findViewById(R.id.toolbar)
    val backView = root.findViewById<ImageView>(R.id.iv_back)
    val titleView = root.findViewById<TextView>(R.id.tv_title)
    filterSwitch = root.findViewById<LPSwitch>(R.id.switch_filter)
    // Making the toolbar the support action bar here lets onViewCreated, which runs after this
    // method, set the folder name as its title.
    setHasOptionsMenu(true)
    (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    folderPath = arguments?.getString("folder_path").orEmpty()
    folderName = arguments?.getString("folder_name").orEmpty()
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(folderName)

    // Setting the switch before attaching the listener keeps this initial state from going through
    // CheckedChangeListener.
    updateFolderState(!FolderFilterUtils.containsPath(folderPath, excludedFolders.value))
    filterSwitch?.setOnCheckedChangeListener(CheckedChangeListener(4, this))
  }

  override fun getLayoutRes(): Int = R.layout.fragment_media_scan_files

  override fun createLoadObservable(offset: String): Observable<List<MediaWrapper>> {

    // VideoScanOpenHelper.currentVideoLoader picks the loader: SCAN calls VideoScanDataSource
    // directly, and any other value runs the same call through HomePresenter.loadData. The time is
    // passed in seconds, e.g. 5_500 ms becomes 5.
    val source = Observable.fromCallable {
      return@fromCallable when (VideoScanOpenHelper.currentVideoLoader) {
        VideoScanLoaderType.SCAN -> VideoScanDataSource.loadVideoList(
            context = LarkPlayerApplication.getAppContext(),
            lastModifyTime = System.currentTimeMillis() / 1000,
            basePath = folderPath
        )

        else -> HomePresenter.loadData { VideoScanDataSource.loadVideoList(
            context = LarkPlayerApplication.getAppContext(),
            lastModifyTime = System.currentTimeMillis() / 1000,
            basePath = folderPath
        ) }
      }
    }
    // Returns the list unchanged; its only effect is logging the video count when the offset
    // equals the query key.
    val mapper: (List<MediaWrapper>) -> List<MediaWrapper> = {
      if(offset == getQueryKey()) {
        HomePresenter.sendVideoLog(it.size)
      }
      it
    }
    // A scalar source maps its single value directly; any other source is wrapped.
    val mapped = if (source is ScalarSynchronousObservable) {
      source.scalarMap(mapper)
    } else {
      Observable.create(MapSource(source, mapper))
    }
    // The callable runs when subscribed, so subscribeOn moves the folder read off the caller's
    // thread onto the IO scheduler.
    return mapped.subscribeOn(SchedulerProvider.getInstance().ioScheduler)
  }

  fun updateFolderState(enable: Boolean) {
    // Off dims the list to half opacity; CheckedChangeListener stores the folder's state.
    recyclerView.alpha = if (enable) 1f else 0.5f
    filterSwitch?.isChecked = enable
  }

}
