/*
 * Matches local audio that has a lyrics path against a remote metadata service in batches, and
 * keeps the items that did not match. startFetch gates a run on a stored date and a remote config,
 * numbers the chosen media by position and fills pendingStack. fetchNextBatch pops one batch,
 * sends it and calls itself again from both the success and error callbacks until the stack is
 * empty. finishFetch then writes failedList back and stores the run date. Counters and lists are
 * shared by those callbacks, progress is posted to the main looper, and fetchMeta is a separate
 * single-item suspending lookup.
 */
package app.core

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.config.MediaInfoMatchConfig
import com.tordevio.larkplayer.data.BatchInfoReq
import com.tordevio.larkplayer.data.MatchResponse
import com.tordevio.larkplayer.data.remote.JsonApiService
import com.tordevio.larkplayer.media.MediaWrapper
import java.util.Stack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Subscription

class MediaInfoFetcher {

    @JvmField
    var matchList: MutableList<MediaWrapper> = mutableListOf()
    @JvmField
    val localMediaCount: Int
    @JvmField
    val failedList = ArrayList<MediaWrapper>()
    @JvmField
    val pendingStack = Stack<MediaWrapper>()
    lateinit var jsonApiService: JsonApiService
    private val disposables = ArrayList<Subscription>()
    @JvmField
    var fetchStartTime = 0L
    /**
     * Number of items in the current run, set in startFetch and only readable from outside.
     */
    var pendingCount = 0
        private set
    @JvmField
    var completedCount = 0
    @JvmField
    var fetchedCount = 0
    @JvmField
    var fetchRunning = false

    private lateinit var progressRunnable: ProgressPoller

    private var lyricsDateChecked = false

    private var itemNum = 10

    init {
        val appComponent = LarkPlayerApplication.instance.getSystemService(
            "DaggerService"
        ) as AppComponent2
        appComponent.sharedServiceProvider.get()
        jsonApiService = appComponent.jsonApiServiceProvider.get() as JsonApiService
        localMediaCount = PlaylistManager.getFolderMedia(false).size
    }

    companion object {

        @Volatile
        @JvmField
        var instance: MediaInfoFetcher? = null

        private val preferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesInitializer.INSTANCE)

        /**
         * Requires an audio item whose playbackFlags is not 1 and whose lyrics path is neither
         * empty nor unknown; fetchMeta returns null for anything else.
         */
        fun isMatchable(mediaWrapper: MediaWrapper): Boolean {
            return when {
                mediaWrapper.playbackFlags == 1 -> false
                !mediaWrapper.isAudio() -> false
                TextUtils.isEmpty(mediaWrapper.lyricsPath)
                    || mediaWrapper.lyricsPath == "unknown" -> false
                else -> true
            }
        }

        @JvmStatic
        fun logStage(fetcher: MediaInfoFetcher, status: String) {
            val isNetworkConnected =
                NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.instance)
            Analytics3.logFetchResult(
                status,
                fetcher.completedCount,
                fetcher.pendingCount,
                fetcher.localMediaCount,
                System.currentTimeMillis() - fetcher.fetchStartTime,
                isNetworkConnected,
                null
            )
        }
    }

    fun cancelSubscriptions() {
        disposables.forEach {
            it.unsubscribe()
        }
        disposables.clear()
    }

    fun startFetch(newMediaList: ArrayList<MediaWrapper>) {
        if (fetchRunning) {
            return
        }
        val lastFixMetaDate =
            preferencesLazy.value.getLong(
                "fix_meta_date", 0
            )
        val daysAgo =
            DateUtils.daysBetween(System.currentTimeMillis(), lastFixMetaDate)
        // The cached config is used first, then one loaded under the media_info_match_config key
        // and cached, then the built-in default.
        val intervalConfig = MediaInfoMatchConfig.config
            ?: LazyFactory2.loadConfig(MediaInfoMatchConfig::class.java, "media_info_match_config")
                ?.also { MediaInfoMatchConfig.config = it }
            ?: MediaInfoMatchConfig.DEFAULT_CONFIG
        val checkUpdateDayStrategy = intervalConfig.matchIntervalDay
        val newMediaCount =
            newMediaList.any {
                it.isAudio() &&
                        !TextUtils.isEmpty(it.lyricsPath) && it.lyricsPath != "unknown"
            }

        // Within the match interval, only go on when the list holds audio with a lyrics path
        if (daysAgo >= checkUpdateDayStrategy || newMediaCount) {
            val matchConfig = MediaInfoMatchConfig.config
                ?: LazyFactory2.loadConfig(MediaInfoMatchConfig::class.java, "media_info_match_config")
                    ?.also { MediaInfoMatchConfig.config = it }
                ?: MediaInfoMatchConfig.DEFAULT_CONFIG
            val isOpen = matchConfig.isEnable
            // The config type picks the source: all local media for all, the folder media for the
            // unknown type, and nothing for any other type or when matching is disabled, which
            // ends the call without changes.
            val mediaList: List<MediaWrapper>? = when {
                isOpen -> {
                    itemNum = matchConfig.itemNum
                    val intactMetaCondition = matchConfig.type
                    when (intactMetaCondition) {
                        "all" -> MediaRepository.lock.getSharedComponent().localSource.getAllMedias().toMutableList()
                        MediaInfoMatchConfig.MEDIA_INFO_FETCH_UNKNOWN -> PlaylistManager.getFolderMedia(false)
                        "off" -> null
                        else -> null
                    }
                }
                else -> null
            }
            if (mediaList != null) {
                // Only items with a non-blank lyrics path other than unknown and a playbackFlags
                // of 0 are kept, which is stricter than isMatchable.
                val newMatchList = mediaList.filter {
                    !it.lyricsPath.isNullOrBlank()
                        && it.lyricsPath != "unknown"
                        && it.playbackFlags == 0
                }.toMutableList()
                this.matchList = newMatchList
                val size = newMatchList.size
                SystemUtils.isDebugLoggerEnabled()
                this.completedCount = 0

                // Writing the index into position lets fetchNextBatch find the item again from the
                // searchId of a response.
                this.matchList.forEachIndexed { index, mediaWrapper ->
                    mediaWrapper.position = index
                }
                // Callbacks from a previous run are dropped before the stack and counters are
                // reset.
                cancelSubscriptions()
                pendingCount = matchList.size
                pendingStack.clear()
                pendingStack.addAll(matchList)
                // With nothing to match, progress is posted once and fetchRunning stays false;
                // finishFetch is not called, so the stored run date is not updated.
                if (pendingCount == 0) {
                    postProgress()
                    return
                }
                fetchStartTime = System.currentTimeMillis()
                logStage(this, "fetch_information_start")
                fetchRunning = true
                failedList.clear()
                fetchNextBatch()
            }
        }
    }

    /**
     * Looks up one item outside the batch run and returns the first response whether or not its
     * data is valid; validity only chooses the logged event. An unmatchable item, no network or a
     * failed request gives null.
     */
    suspend fun fetchMeta(mediaWrapper: MediaWrapper): MatchResponse? {
        if (!isMatchable(mediaWrapper)) {
            return null
        }

        val isNetworkConnected =
            NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.instance)
        if (!isNetworkConnected) {
            return null
        }
        Analytics.logFetchError("fetch_meta_start", null)
        val validMediaList = ArrayList<BatchInfoReq>()

        // Position 0 is the request index for a single-item batch; the index set by startFetch
        // is restored once the request is built.
        val previousPosition = mediaWrapper.position
        mediaWrapper.position = 0
        validMediaList.add(
            BatchInfoReq(
                mediaWrapper.preferredName.orEmpty(),
                mediaWrapper.position,
                mediaWrapper.title,
                mediaWrapper.lyricsPath.orEmpty(),
                mediaWrapper.duration
            )
        )
        mediaWrapper.position = previousPosition
        return try {
            // The Rx request is bridged to the coroutine: it resumes with the list or the error,
            // and cancelling the coroutine unsubscribes the request.
            val fromMatchResponse = suspendCancellableCoroutine<List<MatchResponse>> { continuation ->
                val subscription = jsonApiService
                    .getAllBatchInfoList(validMediaList)
                    .subscribeOn(SchedulerProvider.getInstance().io)
                    .subscribe(
                        { continuation.resume(it) },
                        { continuation.resumeWithException(it) }
                    )
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            }
            val recommendMeta = fromMatchResponse.firstOrNull()
            if (recommendMeta?.data?.isRecommendMetaValid() == true) {
                Analytics.logFetchError("fetch_meta_succeed", null)
            } else {
                Analytics.logFetchError("fetch_meta_failed", "not_match")
            }
            recommendMeta
        } catch (e: Exception) {
            Analytics.logFetchError("fetch_meta_failed", e.message)
            e.printStackTrace()
            null
        }
    }

    fun fetchNextBatch() {
        if (pendingStack.isEmpty()) {
            finishFetch()
            return
        }

        val container = ArrayList<BatchInfoReq>()
        // batch size is picked at random within itemNum ± 3
        val limit = (itemNum - 3) + (Math.random() * ((itemNum + 3) - (itemNum - 3) + 1)).toInt()
        while (!pendingStack.isEmpty()) {
            val media = pendingStack.pop()
            if (!TextUtils.isEmpty(media.lyricsPath) && media.lyricsPath != "unknown") {
                container.add(
                    BatchInfoReq(
                        media.preferredName.orEmpty(),
                        media.position,
                        media.title,
                        media.lyricsPath.orEmpty(),
                        media.duration
                    )
                )
            }
            if (container.size == limit) {
                break
            }
        }
        // Without network the run stops here and keeps the failures found so far; finishFetch does
        // not run, so the stored run date is left unchanged.
        if (!NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.instance)) {
            fetchRunning = false
            PlaylistManager.updateMediaListFields(failedList, OnlineMatchKeys.MATCH_KEYS)
            logStage(this, "fetch_information_fail")
            return
        }

        // No observeOn is applied, so the callbacks run on the thread the request emits on; UI
        // progress goes only through postProgress.
        disposables.add(
            jsonApiService.getMediaInfoList(container)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .subscribe(
                    { batchInfoResList ->
                        batchInfoResList?.forEach { response ->
                            val media = matchList.getOrNull(response.searchId)
                            if (media != null && response.data?.isRecommendMetaValid() == true) {
                                fetchedCount++
                            } else if (media != null) {
                                failedList.add(media)
                            }
                        }
                        completedCount++
                        postProgress()

                        fetchNextBatch()
                    },
                    {
                        // An error still counts the batch as completed and moves on to the next
                        // batch; its items are not added to failedList.
                        completedCount++
                        fetchNextBatch()
                        postProgress()
                    }
                )
        )
    }

    fun finishFetch() {
        fetchRunning = false
        PlaylistManager.updateMediaListFields(failedList, OnlineMatchKeys.MATCH_KEYS)
        SystemUtils.isDebugLoggerEnabled()

        // The run date is stored for every finished run, which restarts the match interval checked
        // in startFetch.
        preferencesLazy.value.edit()
            .putLong("fix_meta_date", System.currentTimeMillis())
            .apply()
        // When something was matched, launchCoroutine runs at most once per instance and only if
        // the stored lyrics date is not zero days old; when nothing was matched, it runs every
        // time.
        if (fetchedCount > 0) {
            if (lyricsDateChecked) {
                return
            }
            val lastSendLyricsTS =
                preferencesLazy.value.getLong(
                    "matched_lyrics_date_key", 0
                )
            val daysAgo = DateUtils.daysBetween(
                System.currentTimeMillis(), lastSendLyricsTS
            )
            // at most once a day
            if (daysAgo == 0) {
                return
            }
            lyricsDateChecked = true
        }
        Analytics3.launchCoroutine()
    }

    /**
     * Posting to the main looper makes the progress work run on the main thread wherever this is
     * called from.
     */
    private fun postProgress() {
        progressRunnable = ProgressPoller(22, this, IntWrapper())
        Handler(Looper.getMainLooper()).post(progressRunnable)
    }
}
