/*
 * Plain mutable counters for bytes and packets in each direction, plus an error count.
 */
package app.core;

public final class ByteStats {
   public long bytesIn;
   public long bytesOut;
   public long packetsIn;
   public long packetsOut;
   public long errors;
}
