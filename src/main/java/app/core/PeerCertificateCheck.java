/*
 * When invoked, copies the held peer certificate list into a new List of X509Certificate and
 * returns it. The owner and hostname are stored but not read here.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The peer's certificate chain for a pin check of hostname, as X.509 certificates.
 */
public final class PeerCertificateCheck implements Function0 {
    public final PinnedCertificates owner;
    public final List peerCertificates;
    public final String hostname;

    public PeerCertificateCheck(PinnedCertificates owner, List peerCertificates, String hostname) {
        this.owner = owner;
        this.peerCertificates = peerCertificates;
        this.hostname = hostname;
    }

    @Override
    public final Object invoke() {
        List<X509Certificate> certificates = new ArrayList<>(peerCertificates.size());
        for (Object certificate : peerCertificates) {
            // Each entry is cast, so a non-X.509 entry throws ClassCastException out of invoke.
            certificates.add((X509Certificate) certificate);
        }
        return certificates;
    }
}
