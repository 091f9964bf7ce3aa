/*
 * Runs a startup task when the app process starts. It uses a ContentProvider only for its onCreate
 * hook, and every data operation returns null or zero. Processes other than the main one skip the
 * task.
 */
package com.tordevio.larkplayer.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.core.AppGlobals
import app.core.MainThreadExecutor
import app.core.ProcessUtils
import app.core.StartupTask

class MMKVPreferencesInitializationProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val appContext = AppGlobals.appContext
        // Only initialize in the main process
        if (!ProcessUtils.isCurrentProcess(appContext, appContext.packageName))
            return true
        // Without a provider context the task is skipped, yet onCreate still returns true,
        // reporting a successful load.
        val applicationContext = context?.applicationContext ?: return true
        // The task is handed to MainThreadExecutor instead of running inside onCreate.
        MainThreadExecutor.post(StartupTask(applicationContext, 4))
        return true
    }

    /**
     * Queries yield no cursor, and insert, delete and update report that nothing changed.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
