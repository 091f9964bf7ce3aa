/*
 * Runs one of several small jobs chosen by kind, reading payload as the type that kind expects, so
 * a kind paired with the wrong payload fails with a ClassCastException. invoke hands kinds 1, 2, 9
 * and 10 to describe, and kind 11 and every unlisted kind to certificateList. The remaining kinds
 * build a view model, helper, controller, latch, dispatcher or preferences object, or a brightness
 * value, from the payload.
 */
package app.core

import android.os.PowerManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tordevio.v4.gui.base.BaseActivity
import java.security.cert.X509Certificate
import java.util.concurrent.CountDownLatch
import javax.net.ssl.SSLPeerUnverifiedException

class MultiTaskCallable(
    val kind: Int,
    val payload: Any,
) : Function0<Any?>, NoArgFunction {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The handles view model of the owner, created on first use under the key that
                // androidx.lifecycle uses.
                ViewModelProvider(payload as ViewModelStoreOwner, object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and builds a HandlesViewModel, which matches
                    // the only class requested below.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = HandlesViewModel() as T
                })["androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel::class.java]
            }

            1, 2, 9, 10 -> {
                describe()
            }

            3 -> {
                LoadMoreAdapterHelper(payload as MediaAdapter)
            }

            4 -> {
                val brightnessHelper = payload as BrightnessController
                try {
                    val applicationContext = brightnessHelper.activity.resources
                    // getIdentifier returns 0 when the platform lacks this resource, and
                    // getInteger then throws. The catch therefore yields 255, on the BRIGHTNESS_ON
                    // path too, because this read comes first.
                    val identifier = applicationContext.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
                    val integer = applicationContext.getInteger(identifier).toFloat()
                    // When this check passes, the PowerManager field is read by reflection and 0
                    // is treated as 255. Otherwise the config value is floored at 255, so 4095
                    // stays 4095 and 100 becomes 255.
                    if (BrightnessSupport.readsBrightnessOnField()) {
                        val f: Float = (PowerManager::class.java.getDeclaredField("BRIGHTNESS_ON").get(null) as Number).toFloat()
                        if (f == 0.0f) 255.0f else f
                    } else {
                        maxOf(integer, 255.0f)
                    }
                } catch (ignored: Exception) {
                    255.0f
                }
            }

            5 -> {
                val guideManager = payload as OnlineScreenLockGuard
                AppUtils2.getPrefs(guideManager.getContext(), "guide_preference")
            }

            6 -> {
                val baseActivity = payload as BaseActivity
                VolumeController(baseActivity)
            }

            7 -> {
                val startup = payload as DependentModule
                CountDownLatch(startup.getDependenciesCount())
            }

            8 -> {
                val plan = payload as StartupPlan
                StartupDispatcher(plan.context, plan.startups, plan.dispatcher, plan.mainThreadStartups.size, plan.config.timeout)
            }

            11 -> {
                certificateList()
            }

            else -> {
                // Unlisted kinds also reach certificateList, which then reads payload as a
                // TlsConnection.
                certificateList()
            }
        }
    }

    /**
     * Kind 9 names the startup class and whether it runs on the main thread, 1 gives the path's
     * file name or empty, and 2 gives the media title or empty. Any other kind, 10 included,
     * expects payload to be a String already.
     */
    fun describe(): String {
        return when (kind) {
            9 -> {
                val startupTask = payload as DispatchedStartup
                startupTask.javaClass.simpleName + " being dispatching, onMainThread " + startupTask.callCreateOnMainThread() + "."
            }

            1 -> {
                val pathEntry = payload as JavaFileItem
                pathEntry.path.fileName?.toString() ?: ""
            }

            2 -> {
                val namedSource = payload as NamedSource
                val mediaWrapper = namedSource.source
                mediaWrapper.getTitle() ?: ""
            }

            else -> payload as String
        }
    }

    fun certificateList(): List<*> {
        return when (kind) {
            11 -> {
                // For kind 11 the payload supplies the list itself, and an unverified peer gives
                // an empty list instead of an error.
                try {
                    (payload as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            else -> {
                val tls = payload as TlsConnection
                // Other kinds return the handshake's peer certificates, each cast to
                // X509Certificate, and the handshake must be present when this runs.
                val handshakeCertificates = tls.handshake!!
                val localCertificates = handshakeCertificates.peerCertificates()
                localCertificates.map { any -> any as X509Certificate }
            }
        }
    }
}
