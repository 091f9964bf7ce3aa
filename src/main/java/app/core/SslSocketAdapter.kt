/*
 * Implements TlsPlatform with the platform SSLSockets API. It claims only sockets that this API
 * supports and reports itself usable only on Dalvik at API 29 or higher. It reads the negotiated
 * application protocol, and it turns on session tickets and sets the application protocol list on
 * a socket.
 */
package app.core

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter built on the platform SSLSockets API, available from API 29.
 */
class SslSocketAdapter : TlsPlatform {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isSupported(): Boolean {
        return "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val applicationProtocol = socket.applicationProtocol
        if (applicationProtocol != null) {
            // An empty string means no protocol was negotiated, so both empty and null come back
            // as null.
            if (applicationProtocol == "") {
                return null
            }
            return applicationProtocol
        }
        return null
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            val protocolNames = DownloadDispatcherHelper.filterProtocolNames(protocols).map { it as String }
            val protocolArray = protocolNames.toTypedArray()
            sslParameters.applicationProtocols = protocolArray
            sslSocket.sslParameters = sslParameters
        } catch (e0: IllegalArgumentException) {
            // SSLSockets throws IllegalArgumentException for sockets it does not support, so
            // callers see an IOException instead.
            throw IOException("Android internal error", e0)
        }
    }
}
