/*
 * Bouncy Castle's JSSE sockets for ALPN. Support comes from ProviderConfig, and only BCSSLSocket
 * instances match. configureProtocols writes the filtered protocol names into a matching socket's
 * parameters, and getSelectedProtocol reads back the protocol that was negotiated.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

/**
 * Sets the ALPN protocols on Bouncy Castle sockets and reads the chosen protocol.
 */
public final class SocketAdapter implements TlsPlatform {
    @Override
    public final boolean isSupported() {
        return ProviderConfig.isSupported;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return socket instanceof BCSSLSocket;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // The cast holds only for sockets that matchesSocket accepts.
        String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
        // Null or empty both mean no protocol was chosen.
        if (protocol == null || protocol.isEmpty()) {
            return null;
        }
        return protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        // Sockets of other providers are left untouched.
        if (matchesSocket(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            // The parameters are read, changed and written back with setParameters, so the new
            // protocol list reaches the socket.
            BCSSLParameters parameters = bcSocket.getParameters();
            List names = DownloadDispatcherHelper.filterProtocolNames(protocols);
            parameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }
}
