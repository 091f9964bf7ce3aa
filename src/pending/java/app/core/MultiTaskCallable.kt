package app.core

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.concurrent.CountDownLatch
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs one of several unrelated jobs picked by kind; each kind expects its own payload type, and a
 * mismatch throws ClassCastException from invoke.
 */
class MultiTaskCallable(
    val kind: Int,
    val payload: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The handles view model of the owner, created on first use under the key that
                // androidx.lifecycle uses.
                ViewModelProvider(payload as ViewModelStoreOwner, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = HandlesViewModel() as T
                })["androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel::class.java]
            }

            // Kind 10 has no branch in describe, so it falls to the else there and needs a String
            // payload.
            1, 10 -> {
                describe()
            }

            3 -> {
                LoadMoreAdapterHelper(payload as MediaAdapter)
            }

            4 -> {
                val brightnessHelper = payload as BrightnessController
                // Any failure reading the maximum, including a missing resource or field, yields
                // 255.
                try {
                    val applicationContext = brightnessHelper.activity.resources
                    val identifier = applicationContext.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
                    val integer = applicationContext.getInteger(identifier).toFloat()
                    // Before Android P the hidden BRIGHTNESS_ON field is read instead of the config value,
                    // and a zero field reads as 255.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        val f: Float = PowerManager::class.java.getDeclaredField("BRIGHTNESS_ON").get(null) as Float
                        if (f == 0.0f) 255.0f else f
                    } else {
                        // The config maximum is never reported below 255; a device value of 100
                        // still gives 255.
                        maxOf(integer, 255.0f)
                    }
                } catch (ignored: Exception) {
                    255.0f
                }
            }

            5 -> {
                val guideManager = payload as OnlineScreenLockGuard
                (guideManager.context.value as Context).getSharedPreferences("guide_preference", Context.MODE_PRIVATE)
            }

            7 -> {
                val startup = payload as DependentModule
                CountDownLatch(startup.getDependenciesCount())
            }

            // Kind 11 swallows an unverified peer as an empty list.
            else -> {
                certificateList()
            }
        }
    }

    fun describe(): String {
        return when (kind) {
            1 -> {
                val pathEntry = payload as JavaFileItem
                pathEntry.path.fileName?.toString() ?: ""
            }

            else -> payload as String
        }
    }

    /**
     * Certificates for kind 11 come from the supplied function; an unverified peer gives an empty
     * list.
     */
    fun certificateList(): List<*> {
        return try {
            (payload as Function0<*>).invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }
    }
}
