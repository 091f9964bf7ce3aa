/*
 * Describes a TLS platform hook that reports support, recognises sockets, configures protocols per
 * hostname and reads the selected protocol.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {
    boolean isSupported();
    boolean matchesSocket(SSLSocket socket);
    String getSelectedProtocol(SSLSocket socket);
    void configureProtocols(SSLSocket socket, String hostname, List protocols);
}
