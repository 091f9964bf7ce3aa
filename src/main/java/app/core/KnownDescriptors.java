package app.core;

import com.google.android.gms.common.zznAccess;

/**
 * The two known certificates, with the library's bytes.
 */
public final class KnownDescriptors {
  public static final CertificateHolder FIRST = new KeyBytes(zznAccess.firstBytes());
  public static final CertificateHolder SECOND = new KeyBytes(zznAccess.secondBytes());
}
