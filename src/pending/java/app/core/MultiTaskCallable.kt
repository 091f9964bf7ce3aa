package app.core

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.tordevio.v4.gui.base.BaseActivity
import java.security.cert.X509Certificate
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
                ExceptionUtils.handle(payload as ExceptionRecord)
            }

            // Kind 10 has no branch in describe, so it falls to the else there and needs a String
            // payload.
            1, 2, 9, 10 -> {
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

            6 -> {
                val baseActivity = payload as BaseActivity
                ActivityHelper(baseActivity)
            }

            7 -> {
                val startup = payload as StartupNode
                CountDownLatch(startup.getDependenciesCount())
            }

            8 -> {
                val plan = payload as StartupPlan
                StartupRunner(plan.context, plan.startups, plan.dispatcher, plan.mainThreadStartups.size, plan.config.timeout)
            }

            // Kind 11 swallows an unverified peer as an empty list; all other kinds read the
            // handshake directly.
            11 -> {
                certificateList()
            }

            else -> {
                certificateList()
            }
        }
    }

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
                mediaWrapper.name ?: ""
            }

            else -> payload as String
        }
    }

    /**
     * Certificates for kind 11 come from the supplied function; the other path throws if the
     * handshake is null or a certificate is not X509.
     */
    fun certificateList(): List<*> {
        return when (kind) {
            11 -> {
                try {
                    (payload as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            else -> {
                val tls = payload as TlsConnection
                val handshakeCertificates = tls.handshake!!
                val localCertificates = handshakeCertificates.peerCertificates()
                localCertificates.map { any -> any as X509Certificate }
            }
        }
    }
}
