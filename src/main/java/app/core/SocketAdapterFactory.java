/*
 * Contract: matchesSocket tests an SSLSocket, and createAdapter builds a TlsPlatform for it.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    TlsPlatform createAdapter(SSLSocket sSLSocket);

    boolean matchesSocket(SSLSocket sSLSocket);
}
