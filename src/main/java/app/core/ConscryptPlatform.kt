/*
 * Adapts Conscrypt to the TlsPlatform interface. Each socket operation first checks that the
 * socket is a Conscrypt socket, and does nothing or returns null for any other socket.
 */
package app.core

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptPlatform : TlsPlatform {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    public override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    public override fun configureProtocols(
        socket: SSLSocket,
        routeDatabase: String?,
        protocols: List<*>
    ) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            // Session tickets are enabled, and the ALPN list is set from the filtered protocol
            // names, each cast to String.
            Conscrypt.setApplicationProtocols(
                socket,
                DownloadDispatcherHelper.filterProtocolNames(protocols).map { it as String }.toTypedArray())
        }
    }

    override fun isSupported(): Boolean {
        return ConscryptSupport.isSupported()
    }

    companion object
}
