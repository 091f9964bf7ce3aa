/*
 * Turns the chain a server presented into the chain that the platform's trust store accepts for
 * the host, as OkHttp's chain cleaner. The trust manager is kept only to decide equality.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Cleans a server's certificate chain with the platform's trust manager extensions, which build
 * the chain that the platform trusts.
 */
public final class TrustExtensionsCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustExtensionsCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Every entry must be an X509Certificate, or toArray throws ArrayStoreException.
        X509Certificate[] certificates = chain.toArray(new X509Certificate[0]);
        try {
            // The auth type is always passed as "RSA". The list returned is the chain that was
            // verified, not the one passed in.
            return (List) this.extensions.checkServerTrusted(certificates, "RSA", hostname);
        } catch (CertificateException e) {
            // clean may only throw SSLPeerUnverifiedException, so a trust failure is rewrapped.
            // initCause keeps the original error.
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw exception;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Two cleaners are equal only when they hold the very same trust manager object; the
        // extensions are not compared. This matches hashCode.
        return other instanceof TrustExtensionsCleaner && ((TrustExtensionsCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }
}
