/*
 * Turns an upload source into an OkHttp request body typed application/binary. A Uri is streamed
 * through the app's content resolver, a String path or File is read from disk, and anything else
 * fails with IOException.
 */
package app.core

import android.net.Uri
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody

class FileDataLoaderFactory : BodyConverter {
    override fun convert(data: Any): RequestBody {
        val body: RequestBody
        val mediaType: MediaType = OPTIONS

        if (data is Uri) {
            body = ContentUriRequestBody(mediaType, AppGlobals.appContext.contentResolver, data)
        } else {
            val file: File = when (data) {
                is String -> File(data)
                is File -> data
                else -> {
                    throw IOException("Can not convert file")
                }
            }
            body = SourceRequestBody(file, mediaType, 0)
        }

        return body
    }

    companion object {
        @JvmField
        val OPTIONS: MediaType

        /**
         * Built once when the class loads; format with no arguments returns the text unchanged.
         */
        init {
            val s: String = String.format("application/binary")
            OPTIONS = MediaType.get(s)
        }
    }
}
