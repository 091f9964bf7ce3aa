/*
 * Starts the pending intent through ActivityResultHelper and suspends until one of its two
 * callbacks resumes with the success flag or with false; a throw while starting also yields false.
 * The isActive checks skip resuming a cancelled caller.
 */
package app.core

import android.app.PendingIntent
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AppCompatActivity.startIntent(pendingIntent: PendingIntent): Boolean =
    suspendCancellableCoroutine { continuation ->
        try {
            ActivityResultHelper.startForResult(this, pendingIntent, { success: Boolean ->
                if (continuation.isActive) {
                    continuation.resume(success)
                }
            }, {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            })
        } catch (e: Throwable) {
            continuation.resume(false)
        }
    }
