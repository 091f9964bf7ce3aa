package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.tordevio.larkplayer.media.MediaWrapper

/** The media file's size in the short form of the current locale, e.g. "12 MB". */
fun Context.formatMediaSize(media: MediaWrapper): String = Formatter.formatFileSize(this, media.fileSize)

/** Colours a progress bar or indicator with the colour of the theme attribute. */
fun tintIndicator(progress: View, attr: Int) {
    val color = AppHelper2.resolveThemeColor(progress.context.theme, attr)
    when (progress) {
        is BaseProgressIndicator<*> -> progress.setIndicatorColor(color)
        is ProgressBar -> progress.progressTintList = ColorStateList.valueOf(color)
    }
}

fun registerEventBus(subscriber: Any) {
    LazyFactory2.register(subscriber)
}

fun unregisterEventBus(subscriber: Any) {
    LazyFactory2.unregister(subscriber)
}
