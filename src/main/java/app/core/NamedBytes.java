/*
 * Pairs a name with a byte array; the array reference is stored as passed, not copied.
 */
package app.core;

public final class NamedBytes {
   public final String name;
   public final byte[] data;

   public NamedBytes(String name, byte[] data) {
      this.data = data;
      this.name = name;
   }
}
