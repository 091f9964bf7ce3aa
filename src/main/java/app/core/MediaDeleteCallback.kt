package app.core

import android.net.Uri
import com.tordevio.larkplayer.media.MediaWrapper

/** Deletes media from the device and reports what was deleted and what failed. */
interface MediaDeleteCallback {
    fun deleteByUri(uri: Uri?, onMediaDeleted: (DeleteResult) -> Unit)

    fun deleteMediaList(medias: List<MediaWrapper>, onMediaDeleted: (DeleteResult) -> Unit, skipVerification: Boolean)
}
