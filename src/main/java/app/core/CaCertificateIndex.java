/*
 * Indexes CA certificates by subject name so that, given a certificate, it can find the CA that
 * signed it. The constructor groups the CAs into insertion-ordered sets keyed by subject
 * principal. filter looks up the set for the certificate's issuer principal and returns the first
 * CA whose public key verifies the signature. Equality and hash code depend only on that map.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;


public final class CaCertificateIndex implements CertificateFilter {
    public final LinkedHashMap caCertsBySubject;

    public CaCertificateIndex(X509Certificate... caCerts) {
        // A null array throws NullPointerException naming caCerts. An empty array gives an index
        // where filter always returns null.
        if (caCerts == null) {
            Intrinsics.throwParameterIsNullNPE("caCerts");
            throw null;
        }
        LinkedHashMap certsBySubject = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // CAs that share a subject land in one set, and an equal certificate passed twice is
            // kept once.
            Object obj = certsBySubject.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                certsBySubject.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(caCert);
        }
        this.caCertsBySubject = certsBySubject;
    }

    @Override
    public X509Certificate filter(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Iterable iterable = (Set) this.caCertsBySubject.get(issuerX500Principal);
        // If no CA has a matching subject, the method returns null without checking any signature.
        if (iterable == null) {
            return null;
        }
        for (Object next : iterable) {
            X509Certificate caCert = (X509Certificate) next;
            // Any verify failure, including a wrong key, is swallowed so the next CA with the same
            // subject is tried. Candidates are tried in the order they were passed to the
            // constructor.
            try {
                cert.verify(caCert.getPublicKey());
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) other).caCertsBySubject, this.caCertsBySubject));
    }

    @Override
    public int hashCode() {
        return this.caCertsBySubject.hashCode();
    }
}
