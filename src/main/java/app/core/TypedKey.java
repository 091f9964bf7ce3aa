/*
 * Immutable pair of a BridgeMethodInvoker descriptor and a string key.
 */
package app.core;

public final class TypedKey {
  public final BridgeMethodInvoker descriptor;
  public final String key;
  
  public TypedKey(BridgeMethodInvoker descriptor, String key) {
    this.descriptor = descriptor;
    this.key = key;
  }
}
