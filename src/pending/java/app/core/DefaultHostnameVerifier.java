package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * A single shared instance. Use INSTANCE rather than creating new verifiers.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
