/*
 * Shows the audio files of one folder as a list, with a switch that reflects whether that folder
 * is excluded by the stored folder filters. onViewCreated reads the folder path and name from the
 * fragment arguments. The name titles the action bar and labels the playlist built in toList, so
 * rows built before that step would carry an unset name. Loading runs TaskCallable(3, this) on the
 * scheduler from SchedulerProvider, and the base list fragment passes each loaded list through
 * toList to get its rows.
 */
package com.tordevio.larkplayer.module.other.scan

import rx.Observable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.AppPrefs
import app.core.CheckedChangeListener
import app.core.FolderFilterUtils
import app.core.MediaFactory
import app.core.PlaylistFetchAction
import app.core.SchedulerProvider
import app.core.TaskCallable
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPSwitch
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.model.PlaylistInfo
import com.google.android.material.appbar.MaterialToolbar
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class AudioScanFilesFragment : BaseListFragment<List<MediaWrapper>>() {

    companion object {
        const val STABILITY = 0
    }

    private var toolbarView: MaterialToolbar? = null
    /**
     * Exposed as a plain field so callers outside Kotlin can read the switch directly; it is null
     * until onCreateView runs.
     */
    @JvmField
    var switchFilter: LPSwitch? = null

    /**
     * Stays empty until onViewCreated reads "folder_path", and falls back to empty when that
     * argument is absent.
     */
    var folderPath: String = ""
    var folderName: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_media_scan_files
    }

    /**
     * Returns null before onCreateView has found the toolbar.
     */
    override fun getToolbar(): Toolbar? = toolbarView

    override fun getQueryKey(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates getLayoutRes(); the non-null assertion throws if it returns no
        // view.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        toolbarView = rootView.findViewById(R.id.toolbar) as MaterialToolbar?
        switchFilter = rootView.findViewById(R.id.switch_filter) as LPSwitch?
        setHasOptionsMenu(true)
        val activity = activity
        if (activity is AppCompatActivity) {
            // Installing the toolbar here lets onViewCreated set the title through
            // supportActionBar.
            activity.setSupportActionBar(toolbarView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderPath = arguments?.getString("folder_path") ?: ""
        // A missing argument gives an empty string rather than null, so the title and playlist
        // label are never null once this has run.
        folderName = arguments?.getString("folder_name") ?: ""
        val activity = activity
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        supportActionBar?.title = folderName

        val folderPath = folderPath
        val customFilter = AppPrefs.getFolderFilter("key_scan_filter_folder")
        val customHiddenFilter = AppPrefs.getFolderFilter("key_hide_folder_has_audio")
        // The two stored sets are merged, so a path in either one counts as filtered; for example,
        // {"/a"} and {"/a", "/b"} merge to {"/a", "/b"}.
        val mutableSet = customFilter.toMutableSet()
        mutableSet.addAll(customHiddenFilter)
        val isFiltered = FolderFilterUtils.containsPath(folderPath, mutableSet.toMutableList())

        //recyclerView
        recyclerView.alpha = if (isFiltered) 0.5f else 1f
        // Checked means the folder is not filtered. The state is set before the listener is
        // attached, so this first assignment does not reach the listener.
        switchFilter?.isChecked = !isFiltered
        switchFilter?.setOnCheckedChangeListener(CheckedChangeListener(2, this))
    }

    override fun toList(data: List<MediaWrapper>): List<Any> {
        val mediaList = mutableListOf<Any>()
        // An empty result yields an empty row list without calling MediaFactory.
        if (data.isNotEmpty()) {
            mediaList.addAll(
                MediaFactory.createAudioItems(
                    data,
                    "audio_folders_detail",
                    11,
                    PlaylistFetchAction(PlaylistInfo(null, folderName, data), null)
                )
            )
        }
        return mediaList
    }

    /**
     * Returns false for every list, whatever its content.
     */
    override fun checkData(data: List<MediaWrapper>): Boolean {
        return false
    }

    /**
     * The offset is ignored, so each load runs the same callable.
     */
    override fun createLoadObservable(offset: String): Observable<*> {
        return Observable.fromCallable(TaskCallable(3, this))
            .subscribeOn(SchedulerProvider.getInstance().scheduler)
    }

    override fun showTips(resId: Int) {
        super.showTips(resId)
        // After the base class shows its tips, the text is replaced with the "no songs" string
        // whatever resId was passed, or with empty text when no activity is attached.
        emptyContainer?.findViewById<TextView>(R.id.tv_tips_content)?.text =
            activity?.getString(R.string.no_songs_yet) ?: ""
    }
}
