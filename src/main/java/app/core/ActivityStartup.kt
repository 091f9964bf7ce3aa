package app.core

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity

/** Startup work of one activity: the startup components that its manifest meta-data names. */
object ActivityStartup {
    fun start(activity: ComponentActivity) {
        val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
        AppStartupManager.getInstance(activity).discoverProviders(info.metaData)
    }
}
