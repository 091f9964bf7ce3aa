package app.core;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

/**
 * The platform the HTTP stack runs on; INSTANCE is the one in use.
 */
public class Platform {
    public static final Platform INSTANCE = new Platform();
    private static final Logger logger = Logger.getLogger("okhttp3.OkHttpClient");

    /** Level 5 logs a warning, any other level an info line. */
    public static void log(String message, Throwable t, int level) {
        logger.log(level == 5 ? Level.WARNING : Level.INFO, message, t);
    }

    /** Sets up TLS extensions on the socket; the base platform has none. */
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
    }

    /** The protocol the handshake chose, or null where the platform can't tell. */
    public String selectProtocol(SSLSocket socket) {
        return null;
    }

    public boolean isCleartextTrafficPermitted(String hostname) {
        return true;
    }
}
