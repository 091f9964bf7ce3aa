package app.core;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.BasicTrustRootIndex;
import okhttp3.internal.tls.CertificateChainCleaner;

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

    /** Cleans certificate chains against the roots that the trust manager accepts. */
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new BasicCertificateChainCleaner(new BasicTrustRootIndex(trustManager.getAcceptedIssuers()));
    }
}
