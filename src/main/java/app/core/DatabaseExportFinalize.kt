package app.core

import android.content.Context
import com.tordevio.larkplayer.main.settings.YourInformationFragment
import java.io.File
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/** Ends the information export on the main thread: the progress dialog goes and the user is told. */
internal fun exportFinalize(context: Context, fragment: YourInformationFragment, zipFile: File) {
    DialogHolder.dismiss()
    ToastUtils.showShortToast(R.string.successfully_modified)
}
