/*
 * Exposes two known certificate holders in a fixed order, FIRST then SECOND.
 */
package app.core;

public abstract class DescriptorHolder {
  public static final CertificateHolder[] descriptors = {KnownDescriptors.FIRST, KnownDescriptors.SECOND};
}
