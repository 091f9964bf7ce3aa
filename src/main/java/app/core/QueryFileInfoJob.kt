/*
 * Runs the task as a suspend block through withContext, so the caller resumes only after it
 * completes on the main dispatcher.
 */
package app.core

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询文件信息并在主线程中回调结果。
 *
 * 通过 ContentResolver 查询 URI 对应的文件名、大小和 MIME 类型，
 * 构造 [FeedbackUploadTask] 后切换到主线程执行。游标为空时直接返回。
 */
suspend fun queryFileInfo(
    activity: Activity, uri: Uri, callback: FileInfoCallback,
    target: FeedbackSession, path: String?
) {
    val resolver = activity.applicationContext.contentResolver
    val cursor = resolver.query(uri, arrayOf("_display_name", OpenableColumns.SIZE), null, null, null)
        ?: return
    cursor.use {
        val nameIndex = it.getColumnIndex("_display_name")
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        // A cursor with no rows returns without building a task or calling the callback.
        if (!it.moveToFirst()) return
        val fileName = it.getString(nameIndex)
        val fileSize = it.getLong(sizeIndex)
        val mimeType = resolver.getType(uri)
        val result = FeedbackUploadTask(fileSize, fileName, callback, target, path, activity, uri, mimeType, null)
        // Runs inside use, so the cursor stays open until the main-thread block returns.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, result as suspend CoroutineScope.() -> Any?)
    }
}
