/*
 * Shows the user's information entries as a list with delete and download buttons, using
 * BaseListFragment's load-and-render cycle. createLoadObservable runs TaskCallable off the main
 * thread to load the data. toList then turns each InformationData into a row drawn by
 * InformationViewHolder. onViewCreated wires up the toolbar, the API service and both button
 * listeners, and reports an exposure event. formatDate and toJson are helpers that format a date
 * and turn a MediaWrapper into a JSON object.
 */
package com.tordevio.larkplayer.main.settings

import rx.Observable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.AppComponent2
import app.core.AppPrefs
import app.core.AppUtils
import app.core.DateFormatFactory
import app.core.ReportSection
import app.core.InfoActionListener
import app.core.InformationData
import app.core.ItemData
import app.core.SystemUtils
import app.core.SchedulerProvider
import app.core.TaskCallable
import app.core.AnalyticsEvent
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.data.remote.JsonApiService
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPButton
import com.tordevio.v4.gui.mixlist.BaseListFragment
import com.tordevio.v4.gui.mixlist.viewholder.InformationViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class YourInformationFragment : BaseListFragment<List<InformationData>>() {

    lateinit var mToolbar: Toolbar
    var deleteButton: LPButton? = null
    var downloadButton: LPButton? = null
    var jsonApiService: JsonApiService? = null
    var hasLoaded = false
    /**
     * Added to the front of every "name" value that toJson builds.
     */
    val namePrefix = "\u202d"
    val downloadPath = "/sdcard/Download/"
    val sortHelper = AppUtils(2)
    val playlistSortBy =
        AppPrefs.getPrefs().getInt("KEY_VIDEO_PLAYLIST_SORT_BY", -3)
    val items = ArrayList<ReportSection>()
    /**
     * Built by the factory on the first formatDate call and reused after that.
     */
    val dateFormat: SimpleDateFormat by lazy(DateFormatFactory.FORMATTER_FACTORY)

    companion object {
        const val DEFAULT_TYPE = 0
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_your_information
    }

    override fun getPageName(): String? {
        return "/information_summary/"
    }

    override fun getToolbar(): Toolbar {
        return mToolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetched from the application's Dagger component every time the view is created, so a
        // rebuilt view gets a fresh reference.
        jsonApiService =
            (LarkPlayerApplication.instance.getSystemService("DaggerService") as AppComponent2)
                .jsonApiServiceProvider.get() as JsonApiService
        // Assigned before super.onViewCreated so that getToolbar, which reads this lateinit field,
        // does not throw if the base class asks for the toolbar during its own setup.
        mToolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        super.onViewCreated(view, savedInstanceState)
        deleteButton = view.findViewById(R.id.btn_delete)
        downloadButton = view.findViewById(R.id.btn_download)
        // Both buttons use the same listener type, told apart by the second argument: 0 for delete
        // and 1 for download.
        deleteButton?.setOnClickListener(InfoActionListener(this, 0))
        downloadButton?.setOnClickListener(InfoActionListener(this, 1))
        AnalyticsEvent().run {
            category = "Exposure"
            setAction("info_summary")
            report()
        }
        SystemUtils.isDebugLoggerEnabled()
    }

    override fun getQueryKey(): String {
        return ""
    }

    override fun createLoadObservable(offset: String): Observable<*> {
        // The offset is ignored, so every load runs the same task, and the work runs on the
        // provider's scheduler rather than the caller's thread.
        return Observable.fromCallable(TaskCallable(0, this)).subscribeOn(
            SchedulerProvider.getInstance().scheduler
        )
    }

    override fun checkData(data: List<InformationData>): Boolean {
        // Returns false for any data, including an empty list.
        return false
    }

    override fun toList(data: List<InformationData>): List<ItemData> {
        // Makes one row per input entry, in the same order; an empty list gives an empty result.
        return ArrayList<ItemData>().apply {
            for (i in data) {
                add(
                    ItemData(
                        InformationViewHolder::class,
                        i,
                        null,
                        null
                    )
                )
            }
        }
    }

    fun formatDate(date: Date): String {
        // A non-positive time counts as no date, so Date(0) or any negative time prints "--:--"
        // instead of an epoch date.
        return if (date.time <= 0) "--:--" else dateFormat.format(date)
    }

    fun toJson(mediaWrapper: MediaWrapper): JSONObject {
        val jSONObject = JSONObject()
        // A null title becomes empty, so the name is then just namePrefix followed by a single
        // space.
        jSONObject.put("name", namePrefix + (mediaWrapper.title ?: "") + " ")
        // Video entries carry only the name, while audio entries also get artist and album.
        if (!mediaWrapper.isVideo) {
            jSONObject.put("artist", mediaWrapper.joinedArtistNames)
            jSONObject.put("album", mediaWrapper.albumDisplay)
        }
        return jSONObject
    }
}
