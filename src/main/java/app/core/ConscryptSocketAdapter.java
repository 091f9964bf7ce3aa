/*
 * Applies TLS options through Conscrypt, but only to sockets that Conscrypt reports as its own.
 * Any other socket is left untouched.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Sets session tickets and the ALPN protocols on Conscrypt sockets and reads the chosen protocol.
 */
public final class ConscryptSocketAdapter implements TlsPlatform {
    @Override
    public final boolean isSupported() {
        return ConscryptSupport.isSupported;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // For a non-Conscrypt socket this returns null rather than asking the platform.
        return matchesSocket(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            // The requested protocols are first filtered into names before being set as an array
            // for ALPN.
            List names = DownloadDispatcherHelper.filterProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }
    }
}
