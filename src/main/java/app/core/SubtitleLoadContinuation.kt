/*
 * Copies a user-picked subtitle file on the IO dispatcher, sets the copy as the player's subtitle
 * and turns subtitles on. Each outcome is reported as a Subtitle analytics event.
 * SubtitleLoadContinuation wraps loadManualSubtitle as a coroutine block, while reportSubtitle and
 * subtitleFormatOf build the events.
 */
package app.core

import android.net.Uri
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadManualSubtitle(uri: Uri?, fragment: BaseVideoPlayerFragment) {
    // A null URI is reported as a back-out event with no load result and no toast.
    if (uri == null) {
        reportSubtitle("manual_subtitle_file_back")
        return
    }
    val lastPathSegment = uri.lastPathSegment
    if (lastPathSegment != null) {
        val ext = FileNames.getExtension(lastPathSegment)
        if (FormatRegistry.subtitleSuffixes.contains(ext)) {
            @Suppress("UNCHECKED_CAST")
            val job = withContext(Dispatchers.IO, SubtitleCopyTask(uri, fragment, null) as suspend CoroutineScope.() -> Any?)
            if (job != null) {
                val filePath = job.toString()
                fragment.playerViewModel?.setSubtitle(MediaFactory.createSubtitle(2, filePath, null))
                // A subtitle the user picked is shown at once.
                fragment.playerViewModel?.subtitleSwitch?.postValue(true)
                reportSubtitle(
                    "manual_subtitle_file",
                    "load_result" to 0,
                    "subtitle_format" to subtitleFormatOf(job.toString()),
                )
            } else {
                reportSubtitle(
                    "manual_subtitle_file",
                    "load_result" to -2,
                    "subtitle_format" to subtitleFormatOf(uri.toString()),
                )
                ToastUtils.show(R.string.subtitle_not_available)
            }
            return
        }
    }
    // This point is reached when the URI has no last path segment or its extension is not a known
    // subtitle suffix, and that case is reported with load_result -1.
    ToastUtils.show(R.string.subtitle_not_available)
    reportSubtitle(
        "manual_subtitle_file",
        "load_result" to -1,
        "subtitle_format" to subtitleFormatOf(uri.toString()),
    )
}

internal fun reportSubtitle(name: String, vararg pairs: Pair<String, Any?>) {
    val event = AnalyticsEvent()
    event.category = "Subtitle"
    event.setAction(name)
    for (pair in pairs) {
        // Each pair is written as key then value, so the pair ("load_result", 0) sets load_result
        // to 0, because setProperty takes the value first.
        event.setProperty(pair.second, pair.first)
    }
    event.report()
}

/** The dotted extension of a subtitle's file name, as the subtitle events report it. */
internal fun subtitleFormatOf(path: String): String = AppHelper2.getExtension(FileUtils.getFileName(path))

/** Loads the subtitle file the user picked into the player, as a coroutine block. */
class SubtitleLoadContinuation(private val uri: Uri?, private val fragment: BaseVideoPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadManualSubtitle(uri, fragment)
    }
}
