package com.tordevio.larkplayer.module.video

import android.content.Context
import app.core.MediaDatabase
import com.tordevio.larkplayer.media.MediaWrapper
import java.io.File

/** Reads the local videos of one folder from the media database. */
object VideoScanDataSource {

    /**
     * Videos (non-http ids of type 0) whose canonical parent is basePath, ignoring case, and
     * whose lastModified is not after lastModifyTime (seconds), newest first.
     */
    @JvmStatic
    fun loadVideoList(context: Context, lastModifyTime: Long, basePath: String): List<MediaWrapper> {
        val medias = MediaDatabase.getInstance().queryMedias("_id NOT LIKE 'http%' AND type = 0")
            ?: return emptyList()
        val result = ArrayList<MediaWrapper>()
        for (element in medias.values) {
            val media = element as MediaWrapper
            if (media.lastModified > lastModifyTime) continue
            val parent = File(media.getOrLoadUri()?.path ?: "").parentFile
            if (basePath.equals(parent?.canonicalPath, ignoreCase = true)) {
                result.add(media)
            }
        }
        return result.sortedByDescending { it.lastModified }
    }
}
