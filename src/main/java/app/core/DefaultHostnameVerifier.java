package app.core;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * A single shared instance. Use INSTANCE rather than creating new verifiers.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

  /** Conscrypt's own check stays off: the HTTP client checks the host name itself. */
  @Override
  public final boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
    return true;
  }
}
