package app.core

import android.content.Context
import android.graphics.Bitmap
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as MediaR

/**
 * Builds the battery-optimization dialog's icon: the play icon in the theme's brand colour.
 */
object BatteryIconOptimizer {
    @JvmStatic
    fun getBatteryIcon(context: Context): Bitmap? {
        val brandColor = ThemeUtils.resolveThemeColor(context.theme, R.attr.brand_main)
        return BitmapTinter.createMasked(context, MediaR.drawable.pic_play, MediaR.drawable.pic_play_mask, brandColor)
    }
}
