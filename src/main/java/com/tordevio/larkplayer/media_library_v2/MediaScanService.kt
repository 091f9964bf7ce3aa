/*
 * Bound service that returns one shared WeakBinder, pointing it back at this service on each bind,
 * and asks to be restarted if killed.
 */
package com.tordevio.larkplayer.media_library_v2

import android.content.Intent
import android.os.IBinder
import app.core.WeakBinder
import com.tordevio.larkplayer.base.componnent.DyService
import java.lang.ref.WeakReference

 class MediaScanService : DyService() {

    companion object {

        const val DEFAULT_FLAGS: Int = 0
    }


    val scanBinder = WeakBinder()
    @JvmField
    @Volatile
    var scanning: Boolean = false


    override fun onBind(intent: Intent?): IBinder {
        scanBinder.ownerRef = WeakReference(this@MediaScanService)
        return scanBinder
    }

    final override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // START_STICKY makes the system recreate the service after it is killed, without
        // redelivering the last intent.
        return START_STICKY
    }
}
