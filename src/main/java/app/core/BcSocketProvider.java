/*
 * Matches TLS sockets from the Bouncy Castle JSSE provider, but only when ProviderConfig reports
 * that provider as supported, and hands out a platform adapter for them.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BcSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        // reading the flag makes sure the provider config is initialized
        boolean supported = ProviderConfig.isSupported;
        return ProviderConfig.isSupported && (sSLSocket instanceof BCSSLSocket);
    }

    @Override
    public final TlsPlatform createAdapter(SSLSocket sSLSocket) {
        // The socket argument is not consulted, and each call returns a fresh SocketAdapter.
        return new SocketAdapter();
    }
}
