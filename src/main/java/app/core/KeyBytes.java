/*
 * Byte wrapper whose superclass receives a copy of the first 25 bytes, while getBytes returns the
 * full array.
 */
package app.core;

import java.util.Arrays;

public final class KeyBytes extends CertificateHolder {
   public final byte[] data;

   public KeyBytes(byte[] data) {
      super(Arrays.copyOfRange(data, 0, 25));
      this.data = data;
   }

   @Override
   public final byte[] getBytes() {
      return this.data;
   }
}
