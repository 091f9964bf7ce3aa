/*
 * Reader state for elements: current element size, bytes read, a state code, a stack of open
 * master elements and an 8-byte scratch buffer for integer decoding.
 */
package app.core;

import java.util.ArrayDeque;


public final class ElementReader {
   public long elementSize;
   public int bytesRead;
   public PlaybackEventRelay trackOutput;
   public int state;
   public final byte[] scratch = new byte[8];
   public final ArrayDeque masterStack = new ArrayDeque();
   public final ElementPayload payload = new ElementPayload();

   public final long readBigEndianLong(ExtractorInput input, int length) {
      input.readFully(this.scratch, 0, length);
      long value = 0L;

      for(int index = 0; index < length; ++index) {
         // Bytes are folded in most significant first, e.g. 0x01 0x02 read with length 2 give 258.
         value = value << 8L | (long)(this.scratch[index] & 255);
      }

      return value;
   }
}
