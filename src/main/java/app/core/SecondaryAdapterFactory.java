package app.core;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * The factory of socket adapters for Conscrypt sockets, when Conscrypt is supported.
 */
public final class SecondaryAdapterFactory implements SocketAdapterFactory {
    public static final SecondaryAdapterFactory FACTORY = new SecondaryAdapterFactory();

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return ConscryptSupport.isSupported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final TlsPlatform createAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
