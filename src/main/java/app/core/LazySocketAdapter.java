/*
 * Defers building a TLS socket adapter until its factory claims a socket, then reuses that one
 * adapter for every later call. Protocol selection and configuration both go through getDelegate,
 * and they do nothing or return null while no adapter exists.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A socket adapter made by its factory on the first socket that the factory claims, then kept.
 */
public final class LazySocketAdapter implements TlsPlatform {
    public final SocketAdapterFactory factory;
    public TlsPlatform delegate;

    public LazySocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    public final synchronized TlsPlatform getDelegate(SSLSocket socket) {
        // Synchronized so at most one adapter is created; a socket the factory rejects leaves
        // delegate null, yet once it is set the adapter is returned even for sockets the factory
        // would reject.
        if (this.delegate == null && this.factory.matchesSocket(socket)) {
            this.delegate = this.factory.createAdapter(socket);
        }
        return this.delegate;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        TlsPlatform adapter = getDelegate(socket);
        return adapter != null ? adapter.getSelectedProtocol(socket) : null;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        TlsPlatform adapter = getDelegate(socket);
        if (adapter != null) {
            adapter.configureProtocols(socket, hostname, protocols);
        }
    }
}
