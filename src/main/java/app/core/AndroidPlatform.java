/*
 * Chooses a TLS socket adapter for each socket on Android and supplies certificate chain cleaning
 * and cleartext policy. The constructor builds an ordered list of candidate adapters and keeps
 * only those whose isSupported returns true. configureTls and selectProtocol each scan that list
 * and use the first adapter whose matchesSocket accepts the socket. When no adapter matches,
 * configureTls does nothing and selectProtocol returns null. Chain cleaning prefers a cleaner
 * built on X509TrustManagerExtensions and otherwise falls back to the superclass cleaner.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    /**
     * True only when running on Dalvik at API level 29 or higher, which is the same test the
     * constructor uses for its first candidate.
     */
    public static final boolean isSupported = DownloadDispatcherHelper.isDalvik() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList validProviders;

    public AndroidPlatform() {
        // The list order sets priority, because callers stop at the first match: the direct socket
        // adapter is tried before the three lazily created adapters.
        ArrayList providers = ArrayUtils.asMutableList(new TlsPlatform[]{
                DownloadDispatcherHelper.isDalvik() && Build.VERSION.SDK_INT >= 29 ? new SslSocketAdapter() : null,
                new LazySocketAdapter(PrimaryAdapterFactory.FACTORY),
                new LazySocketAdapter(SecondaryAdapterFactory.FACTORY),
                new LazySocketAdapter(FallbackAdapterFactory.FACTORY)});
        ArrayList supported = new ArrayList<>();
        for (Object provider : providers) {
            if (((TlsPlatform) provider).isSupported()) {
                supported.add(provider);
            }
        }
        // Filtered once here and never changed afterwards, so support is decided at construction
        // time.
        this.validProviders = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        if (trustManager == null) {
            NullSafety.throwParameterIsNull("trustManager");
            throw null;
        } else {
            X509TrustManagerExtensions extensions = null;
            try {
                // The constructor throws IllegalArgumentException for trust managers it cannot
                // wrap; that leaves extensions null and leads to the fallback below.
                extensions = new X509TrustManagerExtensions(trustManager);
            } catch (IllegalArgumentException e) {
                // extensions unavailable, fall back to the default cleaner
            }
            if (extensions != null) {
                cleaner = new TrustExtensionsCleaner(trustManager, extensions);
            }

            // A null cleaner means the extensions could not be built, so the platform default
            // cleaner is used instead.
            return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
        }
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        Object match = null;
        if (protocols == null) {
            NullSafety.throwParameterIsNull("protocols");
            throw null;
        }
        for (Object provider : this.validProviders) {
            if (((TlsPlatform) provider).matchesSocket(socket)) {
                match = provider;
                break;
            }
        }
        TlsPlatform platform = (TlsPlatform) match;
        if (platform != null) {
            // Protocols are applied only through a matching adapter; with no match the socket is
            // left as it was.
            platform.configureProtocols(socket, hostname, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        Object match = null;
        for (Object provider : this.validProviders) {
            if (((TlsPlatform) provider).matchesSocket(socket)) {
                match = provider;
                break;
            }
        }
        TlsPlatform platform = (TlsPlatform) match;
        // Returns null both when no adapter matches and when the matching adapter reports no
        // negotiated protocol.
        return platform != null ? platform.getSelectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        if (hostname == null) {
            NullSafety.throwParameterIsNull("hostname");
            throw null;
        }
        // The per-host answer comes from the system network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
