/*
 * Detects once, at class load, whether a usable Conscrypt of version 2.1 or newer is present. Only
 * then does create hand out this platform. It configures and reads ALPN through Conscrypt for
 * Conscrypt sockets and defers to the base Platform for every other socket.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt 2.1 or newer is on the class path and usable; as a platform, TLS through
 * Conscrypt.
 */
public class ConscryptSupport extends Platform {
    /**
     * Computed a single time when the class is initialised. The static method and create both read
     * this cached value.
     */
    public static final boolean isSupported = checkSupported();

    public static boolean isSupported() {
        return isSupported;
    }

    public static ConscryptSupport create() {
        // Returns null when Conscrypt is unsupported, so callers must check for null before using
        // the result.
        return isSupported ? new ConscryptSupport() : null;
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            List names = DownloadDispatcherHelper.filterProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        } else {
            // A non-Conscrypt socket gets the base platform's TLS setup instead.
            super.configureTls(socket, hostname, protocols);
        }
    }

    @Override
    public String selectProtocol(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : super.selectProtocol(socket);
    }

    private static boolean checkSupported() {
        try {
            // Loads the Version class without initialising it, to test whether it is present. If
            // the class is absent, the catch returns false instead of failing.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            // Major 2, minor 0 gives false; 2.1 and 3.0 both give true.
            return version.major() > 2 || (version.major() == 2 && version.minor() >= 1);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return false;
        }
    }
}
