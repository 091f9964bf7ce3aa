/*
 * Gathers the app's top-level media helpers: prompts and analytics for removed or missing media,
 * duration and label formatting, conversion between storage-provider URIs and file paths, the
 * song-deletion flow, a redirect loop for transport requests, and view helpers for visibility,
 * outlines and elevation animators. Most functions only read their arguments and return or post a
 * result. The shared state is the Rect pool, the attribute array that applyStateListAnimator reads
 * at index 0, and the static selection list of MultipleDeleteSongDialog, which
 * showDeleteSongsDialog clears and refills before showing the dialog. Every analytics helper
 * builds an AnalyticsEvent, sets its category, action and properties, and then calls report. The
 * JvmName annotation makes Java callers see these functions as static methods of MediaUtils.
 */
@file:JvmName("MediaUtils")

package app.core

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.app.Activity
import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import androidx.core.util.Pools
import com.google.android.datatransport.runtime.retries.Function as RequestSender
import com.google.android.datatransport.runtime.retries.RetryStrategy as RedirectPolicy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.tordevio.larkplayer.data.Song
import com.tordevio.larkplayer.data.remote.JsonApiService
import com.tordevio.larkplayer.eventbus.MediaRemoveTipsEvent
import com.tordevio.larkplayer.gui.dialogs.MultipleDeleteSongDialog
import com.tordevio.larkplayer.main.settings.YourInformationFragment
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.larkplayer.module.base.widget.LPImageView
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import com.google.android.material.R as MaterialR

/**
 * Thread-safe pool that keeps at most 12 released Rect objects; acquire returns null when the pool
 * is empty, so callers must be ready to allocate a new one.
 */
val sPool = Pools.SynchronizedPool<Rect>(12)

/**
 * Holds a single attribute, so the styled array read in applyStateListAnimator has its only value
 * at index 0.
 */
val STATE_LIST_ANIM_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

/**
 * Shows a toast about media removed because their files are missing. With zero songs and zero
 * videos no text is built, so no toast appears and no exposure is tracked.
 */
fun showFileNotFoundPrompt(activity: Activity, songs: Int, videos: Int) {
    val prompt = when {
        // With both kinds present, the counts are merged under the generic files plural; for
        // example, 2 songs and 3 videos give a quantity of 5.
        songs != 0 && videos != 0 -> activity.getString(
            R.string.removed_because_file_not_found,
            activity.resources.getQuantityString(
                R.plurals.flies_quantity,
                songs + videos,
                songs + videos
            )
        )
        songs != 0 -> activity.getString(
            R.string.removed_because_file_not_found,
            activity.resources.getQuantityString(R.plurals.songs_quantity, songs, songs)
        )
        videos != 0 -> activity.getString(
            R.string.removed_because_file_not_found,
            activity.resources.getQuantityString(R.plurals.videos_quantity, videos, videos)
        )
        else -> null
    }
    // The exposure event is reported before the toast is shown, and only when a prompt exists.
    if (!TextUtils.isEmpty(prompt)) {
        trackExposure(songs, videos, "media_not_exist_prompt")
        ToastUtils.showLongToast(prompt!!)
    }
}

/**
 * Reports an Exposure event whose action is the caller's source tag, carrying both counts as
 * separate properties.
 */
fun trackExposure(songs: Int, videos: Int, from: String) {
    val event = AnalyticsEvent()
    event.category = "Exposure"
    event.setAction(from)
    event.setProperty(songs, "songs_count")
    event.setProperty(videos, "videos_count")
    event.report()
}

/**
 * Records a low-memory callback together with whether music was playing at that moment.
 */
fun trackLowMemory() {
    val event = AnalyticsEvent()
    event.category = "Memory"
    event.setAction("on_low_memory")
    event.setProperty(PlayerStatus.isMusicPlaying(), "current_music_is_playing")
    event.report()
}

/**
 * Forwards the raw trim level unchanged, plus the current music-playing state, so reports can
 * separate trim levels.
 */
fun trackTrimMemory(level: Int) {
    val event = AnalyticsEvent()
    event.category = "Memory"
    event.setAction("on_trim_memory")
    event.setProperty(level, "level")
    event.setProperty(PlayerStatus.isMusicPlaying(), "current_music_is_playing")
    event.report()
}

/**
 * Unlike showFileNotFoundPrompt, this uses a dialog, and when both kinds are present it names the
 * song and video counts separately through a two-argument string instead of a merged total.
 */
fun showSdcardUnmountedPopup(activity: Activity, songs: Int, videos: Int) {
    val prompt = when {
        songs != 0 && videos != 0 -> activity.getString(
            R.string.both_removed_because_sdcard_unmounted,
            activity.resources.getQuantityString(R.plurals.songs_quantity, songs, songs),
            activity.resources.getQuantityString(R.plurals.videos_quantity, videos, videos)
        )
        songs != 0 -> activity.getString(
            R.string.removed_because_sdcard_unmounted,
            activity.resources.getQuantityString(R.plurals.songs_quantity, songs, songs)
        )
        videos != 0 -> activity.getString(
            R.string.removed_because_sdcard_unmounted,
            activity.resources.getQuantityString(R.plurals.videos_quantity, videos, videos)
        )
        else -> null
    }
    if (!TextUtils.isEmpty(prompt)) {
        trackExposure(songs, videos, "sdcard_removed_popup")
        // Shows the dialog with an empty title and a single confirm button; nothing is shown when
        // both counts are zero.
        NavigationUtils.showCommonDialog(
            activity,
            "",
            prompt,
            activity.getString(R.string.got_it),
            null,
            null,
            DialogClickListener4(0),
            null
        )
    }
}

/**
 * Keeps only the two largest nonzero units. For example, (1, 2, 5) gives "1" + hour unit + " 2" +
 * min unit and drops the seconds, while (0, 2, 5) gives "2" + min unit + " 5" + sec unit.
 */
fun DurationParts.formatDuration(context: Context): String {
    val hours = first as Number
    val prompt = if (hours.toLong() > 0L) {
        "${hours.toLong()}${context.getString(R.string.unit_hour)} ${(second as Number).toLong()}${context.getString(R.string.unit_min)}"
    } else {
        val mins = second as Number
        // Hours are zero here, so minutes decide whether seconds are shown alone.
        if (mins.toLong() > 0L) {
            "${mins.toLong()}${context.getString(R.string.unit_min)} ${(third as Number).toLong()}${context.getString(R.string.unit_sec)}"
        } else {
            "${(third as Number).toLong()}${context.getString(R.string.unit_sec)}"
        }
    }
    return prompt
}

/**
 * Splits milliseconds into whole hours, minutes and seconds, dropping the milliseconds. For
 * example, 3,725,000 ms is 3725 s, which gives hours 1, minutes 2 and seconds 5. Hours are not
 * wrapped at 24.
 */
fun splitDuration(duration: Long): DurationParts {
    var mmsec = duration
    // The absolute value is taken first, so a negative duration splits the same way as its
    // positive counterpart.
    mmsec = abs(mmsec)
    val seconds = mmsec / 1000 % 60
    val minutes = mmsec / 1000 / 60 % 60
    val hours = mmsec / 1000 / 60 / 60
    return DurationParts(hours, minutes, seconds)
}

/**
 * 逐字符转换输入字符串，并返回生成的新字符串。
 *
 * @param src 需要处理的源字符串。
 * @return 处理完成的新字符串。如果输入字符串为null或空字符串，则返回原字符串。
 */
fun toHalfWidth(src: String?): String? {
    if (src == null || "" == src) {
        return src
    }
    val length = src.length
    val buf = StringBuilder(length)
    // 当前字符
    var c: Char
    for (i in 0 until length) {
        c = src[i]
        // Each character is converted on its own with no look-ahead, so the output keeps the input
        // order.
        buf.append(DebugFlags.toHalfWidthChar(c))
    }
    return buf.toString()
}

/**
 * Converts each song in order into a MediaWrapper and returns a new ArrayList. An empty list gives
 * an empty result.
 */
fun List<Song>.toMediaWrappers(): ArrayList<MediaWrapper> {
    // The capacity is presized from the receiver's size so that the additions do not grow the
    // backing array.
    val list = ArrayList<MediaWrapper>(CollectionUtil.sizeOf(this))
    for (song in this) {
        list.add(song.transformToMediaWrapper())
    }
    return ArrayList(list)
}

/**
 * Reports confirmation of the delete double-check popup. The receiver's size and the tag go into
 * params, which adds them to the event before it is reported.
 */
fun List<*>.trackDeleteDoubleCheckOk(tag: String, from: String) {
    val params = DeleteOkEventParams(tag, this.size)
    val event = AnalyticsEvent()
    event.category = "Click"
    event.setAction("delete_double_check_popup_ok")
    event.setProperty(from, "position_source")
    params.invoke(event)
    event.report()
    SystemUtils.onEventReported()
}

/**
 * Builds a form label from the receiver. A blank receiver is returned as is, without a marker or
 * colon, even when needColon is true.
 */
fun String.buildFieldLabel(
    requiredFieldColor: Int = Color.RED,
    isRequired: Boolean = false,
    needColon: Boolean = true
): CharSequence {
    var ssb: SpannableStringBuilder? = null
    if (!StringUtils.isBlank(this)) {
        ssb = SpannableStringBuilder(this)
        if (isRequired) {
            // Example: for "Name", lastIndex is 4. Appending " * " gives "Name * ", and the colour
            // span covers index 5 to 6, which is only the asterisk, not the spaces around it.
            val lastIndex = length
            val requiredFlag = " * "
            ssb.append(requiredFlag)
            ssb.setSpan(
                ForegroundColorSpan(requiredFieldColor),
                lastIndex + 1,
                lastIndex + 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (needColon) {
            ssb.append(":")
        }
    }
    return ssb ?: this
}

/**
 * Counts the audio and video items being removed and posts a MediaRemoveTipsEvent on the default
 * EventBus, but only when at least one item is audio or video.
 */
fun postMediaRemoveTips(checkList: ArrayList<MediaWrapper>) {
    var isExternalStoragePath = false
    var audioCount = 0
    var videoCount = 0
    for (mediaWrapper in checkList) {
        if (mediaWrapper.isAudio) {
            audioCount++
        } else if (mediaWrapper.isVideo) {
            videoCount++
        }
        // Only file URIs are checked. A path outside /storage/emulated/0 marks the batch as
        // touching other storage.
        if (AppHelper2.isFileUri(mediaWrapper.uri)) {
            val path = mediaWrapper.uri?.path
            if (path != null && !StringUtils.startsWith(
                    path,
                    "/storage/emulated/0",
                    false
                )
            ) {
                isExternalStoragePath = true
            }
        }
    }

    // The flag stays true only if no file-URI item in the local audio and video lists still lies
    // outside /storage/emulated/0. The scan stops at the first such item, which turns the flag
    // false.
    if (isExternalStoragePath) {
        var hasExternalStoragePath = false
        val localSource = MediaRepository.getInstance().localSource
        val videos = localSource.videos
        val audios = localSource.audios
        val allMedias = CollectionHelpers.concatLists(audios, videos) as List<MediaWrapper>
        for (media in allMedias) {
            if (!AppHelper2.isFileUri(media.uri)) {
                continue
            }
            val path = media.uri?.path ?: continue
            if (!StringUtils.startsWith(path, "/storage/emulated/0", false)) {
                hasExternalStoragePath = true
                break
            }
        }
        isExternalStoragePath = !hasExternalStoragePath
    }

    if (audioCount > 0 || videoCount > 0) {
        val tipsEvent =
            MediaRemoveTipsEvent(isExternalStoragePath, audioCount, videoCount)
        EventBus.getDefault().post(tipsEvent)
    }
}

/**
 * Writes the bitmap as PNG to a cache file and returns its file URI. It returns null when the
 * cache file can't be created or compression reports failure. PNG is lossless, so the quality
 * value of 100 has no effect.
 */
fun saveBitmapToCache(bitmap: Bitmap, activity: Activity): Uri? {
    var outUri: Uri? = null
    val fileCacheUtils = FileCacheUtils.createCacheFile(activity, "_crop", 2)
    if (fileCacheUtils != null) {
        // use closes the stream even when compress throws. An exception from opening the stream
        // still reaches the caller.
        FileOutputStream(fileCacheUtils).use {
            val result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            if (result) {
                it.flush()
                outUri = Uri.fromFile(fileCacheUtils)
            }
        }
    }
    return outUri
}

/**
 * Play Core's factory keeps one component for the process. The application context is preferred
 * so the cached component does not hold an activity.
 */
@Synchronized
fun getSharedService(context: Context): AppUpdateManager {
    // Falls back to the given context only when it has no application context.
    return AppUpdateManagerFactory.create(context.applicationContext ?: context)
}

/**
 * Builds the arguments for starting playback; autoPlay is always true and skipInvalidMedia always
 * false, and a null source is stored as null.
 */
fun buildPlayBundle(index: Int, from: String?, isClickedByUser: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putInt("index", index)
    bundle.putString("source", from)
    bundle.putBoolean("isClickedByUser", isClickedByUser)
    bundle.putBoolean("autoPlay", true)
    bundle.putBoolean("skipInvalidMedia", false)
    return bundle
}

/**
 * Maps a storage-provider tree URI to a file-system path, or returns "" when no storage volume
 * matches. Example: tree id "primary:Music/Pop" on a primary volume at "/storage/emulated/0" gives
 * "/storage/emulated/0/Music/Pop".
 */
fun getPathFromTreeUri(treeUri: Uri, context: Context): String {
    var decodedPath: String? = null
    val currentapiVersion = Build.VERSION.SDK_INT
    val applicationContext = context.applicationContext

    val docId = DocumentsContract.getTreeDocumentId(treeUri)
    // The volume id is the part before the first ":", such as "primary", "downloads" or a volume
    // UUID.
    val volumeId = StringUtils.split(docId, ":").firstOrNull()

    var volumePath: String? = null
    // API 30 and above read the volume directory through the public StorageVolume API. Older
    // versions must call the volume methods by reflection.
    if (currentapiVersion >= 30) {
        val storageManager =
            applicationContext.getSystemService("storage") as StorageManager
        val storageVolumes = storageManager.storageVolumes
        val volumePaths = ArrayList<String>()
        for (volume in storageVolumes) {
            // Handle internal storage
            var path = if ((volume.isPrimary && ("primary" == volumeId || "downloads" == volumeId))
                || volume.uuid == volumeId
            ) {
                volume.directory?.absolutePath
            } else {
                null
            }

            if (path != null) {
                volumePaths.add(path)
            }
        }
        volumePath = volumePaths.firstOrNull()
    } else {
        try {
            val storageManager =
                applicationContext.getSystemService("storage") as StorageManager
            val getVolumeList = Reflector(storageManager).callMethod("getVolumeList") as Array<*>
            val volumePaths = ArrayList<String>()
            for (item in getVolumeList) {
                val volume = item as StorageVolume
                val ref = Reflector(volume)
                val uuid = ref.callMethod("getUuid") as String?
                var path = ref.callMethod("getPath") as String?
                val isPrimary = ref.callMethod("isPrimary") as Boolean
                // This is the same matching rule as the API 30 branch, written as its negation so
                // that non-matching paths are cleared.
                if ((!isPrimary || "primary" != volumeId && "downloads" != volumeId) && uuid != volumeId) {
                    path = null
                }
                if (path != null) {
                    volumePaths.add(path)
                }
            }
            volumePath = volumePaths.firstOrNull()
        } catch (e: Exception) {
            SystemUtils.reportCatchError("storage reflect", e)
            volumePath = null
        }
    }

    if (volumePath != null) {
        // The trailing separator is removed so that the later join does not produce a double
        // slash.
        if (StringUtils.endsWith(volumePath, File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length - 1)
        }

        val uid = if (DocumentsContract.isDocumentUri(AppGlobals.appContext, treeUri)) {
            DocumentsContract.getDocumentId(treeUri)
        } else {
            DocumentsContract.getTreeDocumentId(treeUri)
        }
        val paths = StringUtils.split(uid, ":")
        // The sub-path is the part after ":". A "downloads" root with no sub-path maps to the
        // standard Download directory, and anything else falls back to "/", which trimming turns
        // into "", so the bare volume path is returned.
        var subPath: String = if (paths.size >= 2 && !StringUtils.isBlank(paths[1])) {
            paths[1]
        } else if ("downloads" == paths.firstOrNull()) {
            Environment.DIRECTORY_DOWNLOADS
        } else {
            File.separator
        }
        if (StringUtils.endsWith(subPath, File.separator)) {
            subPath = subPath.substring(0, subPath.length - 1)
        }

        if (subPath.isNotEmpty()) {
            decodedPath = if (!StringUtils.startsWith(subPath, File.separator, false)) {
                // subPath doesn't include separator, so you'll have to add it yourself
                HashUtils.join(volumePath, File.separator, subPath)
            } else {
                // subPath already includes a separator
                volumePath + subPath
            }
        } else {
            decodedPath = volumePath
        }
    }
    return decodedPath ?: ""
}

/**
 * Rebuilds a document URI within the same tree for the given document's id, with leading slashes
 * removed from its path part. Example: "primary:/Music" becomes "primary:Music". An id with no
 * part after ":" returns null, and any throwable is logged and also returns null.
 */
fun toTreeUri(documentUri: Uri): Uri? {
    try {
        val uid = DocumentsContract.getDocumentId(documentUri)
        val paths = StringUtils.split(uid, ":")
        if (paths.size < 2) {
            return null
        }
        val path = StringUtils.trimLeadingChar(paths[1], '/')
        val rootUri: Uri = DocumentsContract.buildDocumentUriUsingTree(
            documentUri,
            paths[0] + ":" + path
        )
        return rootUri
    } catch (e: Throwable) {
        SystemUtils.logException(e)
        return null
    }
}

/**
 * Returns the visible share of the view's area, from 0 to 1. Example: a 100×200 view whose
 * on-screen rect is 100×50 gives 5000 / 20000 = 0.25. It is 0 when the view is not VISIBLE, has a
 * zero dimension, or has no visible rect.
 */
fun View.getVisibleRatio(): Float {
    var visibleRatio = 0f
    val viewWidth: Int = width
    val viewHeight: Int = height
    if (visibility == View.VISIBLE && viewWidth > 0 && viewHeight > 0) {
        val r = Rect()
        if (getGlobalVisibleRect(r)) {
            val visibleHeight: Int = r.height()
            val visibleWidth: Int = r.width()
            val rectArea = visibleHeight * visibleWidth
            val windowArea: Int = viewWidth * viewHeight
            visibleRatio = rectArea / windowArea.toFloat()
        }
    }
    return visibleRatio
}

/**
 * True only when "media_condition" maps to a non-blank string value.
 */
fun Map<String?, Any?>.hasMediaCondition(): Boolean {
    val mediaCondition =
        if (containsKey("media_condition")) this["media_condition"] as String? else null
    return mediaCondition != null && !StringUtils.isBlank(mediaCondition)
}

fun YourInformationFragment.setApiService(jsonApiService: JsonApiService) {
    this.jsonApiService = jsonApiService
}

/**
 * True only when the URI comes from the platform's external-storage documents provider authority.
 */
fun isExternalStorageDocument(uri: Uri): Boolean {
    return ("com.android.externalstorage.documents" == uri.authority)
}

/**
 * Starts deleting songs. On API 30 and above, unless the source is a checkbox source or the list
 * is empty, the whole list is deleted at once through the repository with no confirmation dialog.
 * Otherwise a MultipleDeleteSongDialog asks first.
 */
fun FragmentActivity.showDeleteSongsDialog(
    originalMedias: MutableList<MediaWrapper>,
    from: String,
    playListName: String? = null,
    playListCount: Int = 0,
    fromLocation: String,
    result: OneArgFunction?
) {
    val delayResult = DispatchLambda2(8, result, this)
    if (!PlaybackSettings.isCheckboxSource(from) && originalMedias.isNotEmpty()) {
        for (media in originalMedias) {
            // The loop body returns on its first pass, so the exposure is reported once and the
            // full list, not a single media item, is deleted.
            if (Build.VERSION.SDK_INT >= 30) {
                // Android 11 and above
                val event = AnalyticsEvent()
                event.category = "Exposure"
                event.setAction("delete_double_check_popup")
                event.setProperty(fromLocation, "position_source")
                event.setProperty(from, "operation_source")
                event.setProperty("music", "type")
                ExposureTracker.INSTANCE.invoke(event)
                event.report()
                SystemUtils.onEventReported()
                MediaRepository.getInstance().deleteMediaList(
                    originalMedias,
                    SelectionHandler(originalMedias, delayResult, from, fromLocation), false
                )
                return
            }
        }
    }
    val deleteSongsDialog = MultipleDeleteSongDialog()
    val arg = Bundle()
    arg.putString("source", from)
    arg.putInt("playlist_count", playListCount)
    // The selection is a shared static list, so it is cleared before the new medias are added; a
    // dialog still open would see the replaced selection.
    val selectedMedias = MultipleDeleteSongDialog.selectedMedias
    selectedMedias.clear()
    selectedMedias.addAll(originalMedias)
    if (playListName != null) {
        arg.putString("playlist_name", playListName)
    }
    deleteSongsDialog.setArguments(arg)
    deleteSongsDialog.resultCallback = SelectionHandler(delayResult, originalMedias, from, fromLocation)
    AppUtils3.showDialogFragmentSafely(this, deleteSongsDialog, "delete_song")
}

/**
 * Detaches the given WebView from two registries it can remain attached to: the accessibility
 * manager's state-change listeners and the application's component callbacks. Both are found by
 * reflection, and the first match in each is removed.
 */
fun unregisterWebViewAccessibility(context: Context, webView: WebView) {
    try {
        val accessibilityManager =
            context.getSystemService("accessibility") as AccessibilityManager
        @Suppress("UNCHECKED_CAST")
        val listeners = Reflector(AccessibilityManager::class.java, accessibilityManager)
            .readField(null, "mAccessibilityStateChangeListeners")
                as CopyOnWriteArrayList<AccessibilityManager.AccessibilityStateChangeListener>
        // Listeners without a readable mContainerView field throw and are skipped, so only the
        // listener bound to this WebView is removed.
        for (listener in listeners) {
            try {
                if (Reflector(listener.javaClass, listener).readField(null, "mContainerView") as WebView? != webView) {
                    continue
                }
            } catch (e: Exception) {
                continue
            }
            accessibilityManager.removeAccessibilityStateChangeListener(listener)
            break
        }
    } catch (e: Exception) {
        e.toString()
    }
    try {
        val application = context.applicationContext as Application
        @Suppress("UNCHECKED_CAST")
        val callbacksList = Reflector(Application::class.java, application)
            .readField(null, "mComponentCallbacks") as ArrayList<ComponentCallbacks>
        for (callbacks in callbacksList) {
            try {
                // the callbacks' outer instance holds the WebView
                val outer = Reflector(callbacks.javaClass, callbacks).readField(null, "this\$0")
                if (Reflector(outer.javaClass, outer).readField(null, "mContainerView") as WebView? != webView) {
                    continue
                }
            } catch (e: Exception) {
                continue
            }
            application.unregisterComponentCallbacks(callbacks)
            // Returning right after unregistering keeps the loop from touching the list again
            // after it may have changed.
            return
        }
    } catch (e: Exception) {
        e.toString()
    }
}

/**
 * Replaces each of the five query placeholders with its table column. For example, "${media_type}
 * = 1" becomes "media_table.type = 1". No replacement contains a placeholder, so the nesting order
 * doesn't change the result.
 */
fun String.fillSqlPlaceholders(): String {
    return StringUtils.replace(
        StringUtils.replace(
            StringUtils.replace(
                StringUtils.replace(
                    StringUtils.replace(this, "\${media_type}", "media_table.type"),
                    "\${filter_time}",
                    "play_stop_record_table.stop_time_stamp"
                ),
                "\${play_time}",
                "play_stop_record_table.played_time"
            ),
            "\${add_time}",
            "media_table.last_modified"
        ),
        "\${play_mode}",
        "play_stop_record_table.loop_mode"
    )
}

/**
 * Sends the request and follows redirect URLs. Each redirect is sent again with the new URL, up to
 * five sends in total.
 */
fun followRedirects(
    request: UrlRequest,
    sender: RequestSender<UrlRequest?, Any?, *>,
    policy: RedirectPolicy<UrlRequest, TransportResponse>
): TransportResponse {
    var current: UrlRequest? = request
    var attemptsLeft = 5
    var result: Any?
    do {
        result = sender.apply(current)
        val response = result as TransportResponse
        val redirectUrl = response.redirectUrl
        current = if (redirectUrl != null) {
            AppUtils4.logDebugFormat("CctTransportBackend", "Following redirect to: %s", redirectUrl)
            current!!.withUrl(response.redirectUrl)
        } else {
            null
        }
    } while (current != null && --attemptsLeft >= 1)
    return result as TransportResponse
}

/**
 * Makes the outline match the view bounds, which the elevation shadow set by setElevationAnimator
 * is drawn from.
 */
fun View.setBoundsOutline() {
    outlineProvider = ViewOutlineProvider.BOUNDS
}

/**
 * Gives the view an app-bar-style elevation animator. States are checked in the order they are
 * added, and the first match applies.
 */
fun View.setElevationAnimator(appBarElevation: Float) {
    val resources = resources
    val elevationDuration =
        resources.getInteger(MaterialR.integer.app_bar_elevation_anim_duration)
    val compatAnimator =
        StateListAnimator()
    // Enabled, liftable and not lifted (the negative attribute means the state must be absent)
    // animates elevation to 0.
    compatAnimator.addState(
        intArrayOf(
            android.R.attr.state_enabled,
            MaterialR.attr.state_liftable,
            -MaterialR.attr.state_lifted
        ),
        ObjectAnimator.ofFloat(this, "elevation", 0f)
            .setDuration(elevationDuration.toLong())
    )
    // Any other enabled state animates to the given elevation.
    compatAnimator.addState(
        intArrayOf(android.R.attr.state_enabled),
        ObjectAnimator.ofFloat(this, "elevation", appBarElevation).setDuration(
            elevationDuration.toLong()
        )
    )
    // The empty state set matches everything else, such as a disabled view, and drops elevation to
    // 0 with no animation.
    compatAnimator.addState(
        IntArray(0),
        ObjectAnimator.ofFloat(this, "elevation", 0f).setDuration(0)
    )
    stateListAnimator = compatAnimator
}

fun loadPlaylistCover(
    scope: LifecycleCoroutineScope,
    activity: FragmentActivity,
    imageView: LPImageView,
    medias: List<MediaWrapper>?,
    coverUrl: String?,
    options: Function2<Int, Int, *>?,
    listener: Function0<*>?
) {
    // An explicit cover URL takes priority; without one, a cover is picked from the medias, and
    // with neither the cover stays null.
    var cover: Any? = coverUrl
    if (coverUrl == null) {
        cover = if (medias != null) {
            MediaWrapperUtils.pickListCover(medias)
        } else {
            null
        }
    }
    if (medias != null) {
        val wrapper = medias.firstOrNull()
        wrapper?.coverUrl
    }
    // The caller's listener is wrapped in a ThumbnailListener bound to the image view.
    GlideImageUtils.loadCover(
        activity,
        cover,
        null,
        true,
        imageView,
        ThumbnailListener(2, listener, imageView)
    )
}

/**
 * Applies android:stateListAnimator resolved from the XML attributes, the given default style
 * attribute, and the Material AppBarLayout widget style as the fallback default. The animator is
 * replaced only when the attribute has a value.
 */
fun View.applyStateListAnimator(attrs: AttributeSet?, defStyleAttr: Int) {
    val defStyleRes = MaterialR.style.Widget_Design_AppBarLayout
    val context = context
    val array = context.obtainStyledAttributes(attrs, STATE_LIST_ANIM_ATTRS, defStyleAttr, defStyleRes)
    try {
        if (array.hasValue(0)) {
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0))
        }
    } finally {
        // Recycling in finally returns the styled array even when inflating the animator throws.
        array.recycle()
    }
}
