/*
 * Single method mapping an X509 certificate to an X509Certificate result.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateFilter {
    X509Certificate filter(X509Certificate cert);
}
