package app.core

import android.content.Context
import android.graphics.Bitmap
import com.tordevio.larkplayer.gui.dialogs.BatteryOptimizationsDialog
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as MediaR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the play icon in the theme's brand colour and hands it to the
 * dialog on the main thread.
 */
suspend fun batteryIconJob(
    context: Context,
    dialog: BatteryOptimizationsDialog
) {
    // Taken from the context's theme so the icon follows the current brand colour.
    val resolveThemeColor = ThemeUtils.resolveThemeColor(
        context.theme,
        R.attr.brand_main
    )
    // Built on the calling dispatcher; only the hand-off to the dialog moves to the main thread.
    val maskedPlayIcon: Bitmap = BitmapTinter.createMasked(
        context,
        MediaR.drawable.pic_play,
        MediaR.drawable.pic_play_mask,
        resolveThemeColor
    )
    withContext(Dispatchers.Main) { dialog.binding.setIconUrI(maskedPlayIcon) }
}
