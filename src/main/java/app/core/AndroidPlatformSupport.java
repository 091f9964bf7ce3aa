/*
 * Checks once, when the class loads, whether SSLSocket has getApplicationProtocol, and create
 * returns null when it does not. ALPN names are written into the socket's parameters by
 * configureTls, which must run before the handshake. selectProtocol reads the negotiated name back
 * after the handshake.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * The platform whose SSL sockets negotiate ALPN themselves (setApplicationProtocols and
 * getApplicationProtocol on the socket).
 */
public class AndroidPlatformSupport extends Platform {
    public static final boolean isSupported = checkSupported();

    public static AndroidPlatformSupport create() {
        return isSupported ? new AndroidPlatformSupport() : null;
    }

    private static boolean checkSupported() {
        try {
            SSLSocket.class.getMethod("getApplicationProtocol");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
        SSLParameters parameters = socket.getSSLParameters();
        // Only the names the helper keeps are offered to the server, in its order.
        List names = DownloadDispatcherHelper.filterProtocolNames(protocols);
        parameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
        socket.setSSLParameters(parameters);
    }

    @Override
    public String selectProtocol(SSLSocket socket) {
        try {
            String protocol = socket.getApplicationProtocol();
            // An empty name means that no protocol was negotiated.
            return protocol == null || protocol.isEmpty() ? null : protocol;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
