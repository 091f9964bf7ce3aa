package app.core

import android.content.ContentResolver
import android.net.Uri
import com.tordevio.larkplayer.media.MediaWrapper

/** Every media failed for the same reason; nothing was deleted. */
internal fun deletePermissionDenied(medias: List<MediaWrapper>, reason: FailReason): DeleteResult =
    DeleteResult(emptyList<MediaSuccessData>(), reason.toFailures(medias))

/** Nothing was asked to be deleted. */
internal fun emptyDelete(medias: List<MediaWrapper>): DeleteResult =
    DeleteResult(emptyList<MediaSuccessData>(), emptyList<MediaFailData>())

val Uri.isContentUri: Boolean
    get() = ContentResolver.SCHEME_CONTENT == scheme

/** A uri of the downloads provider, whose rows the media store cannot delete. */
val Uri.isDownloadFileUri: Boolean
    get() = isContentUri && authority?.startsWith("com.android.providers.downloads") == true
