package app.core

import android.net.Uri
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadManualSubtitle(uri: Uri?, fragment: BaseVideoPlayerFragment) {
    // A null uri means no file was chosen, which is reported as a back action with no toast.
    if (uri == null) {
        reportSubtitle("manual_subtitle_file_back")
        return
    }
    val lastPathSegment = uri.lastPathSegment
    if (lastPathSegment != null) {
        val ext = FileNameUtils.getExtension(lastPathSegment)
        // Only supported extensions are copied; a missing last segment or an unknown extension
        // falls through to load_result -1.
        if (SubtitleFormats.supportedExtensions.contains(ext)) {
            // The copy runs on the IO dispatcher; a null result means no usable local file.
            val job = withContext(Dispatchers.IO, SubtitleCopyTask(uri, fragment))
            if (job != null) {
                val filePath = job.toString()
                fragment.applySubtitle(
                    SubtitleTracks.create(
                        2,
                        UriUtils.parse(filePath),
                        null,
                    ),
                )
                fragment.playerViewModel?.subtitleLoaded?.post(true)
                reportSubtitle(
                    "manual_subtitle_file",
                    "load_result" to 0,
                    "subtitle_format" to MediaFormatUtils.formatOf(job.toString()),
                )
            } else {
                // -2 marks a supported file whose copy failed, unlike -1 for an unusable name.
                reportSubtitle(
                    "manual_subtitle_file",
                    "load_result" to -2,
                    "subtitle_format" to MediaFormatUtils.formatOf(uri.toString()),
                )
                ToastUtils.show(R.string.subtitle_not_available)
            }
            return
        }
    }
    ToastUtils.show(R.string.subtitle_not_available)
    reportSubtitle(
        "manual_subtitle_file",
        "load_result" to -1,
        "subtitle_format" to MediaFormatUtils.formatOf(uri.toString()),
    )
}

internal fun reportSubtitle(name: String, vararg pairs: Pair<String, Any?>) {
    val event = AnalyticsEvent()
    event.category = "Subtitle"
    event.setAction(name)
    for (pair in pairs) {
        // setProperty takes the value first and the key second, so each pair is passed reversed.
        event.setProperty(pair.second, pair.first)
    }
    event.report()
}
