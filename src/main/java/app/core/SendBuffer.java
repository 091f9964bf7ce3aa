/*
 * Mutable buffer of raw items with a fetch window of 5 and fetch start and end positions, both
 * starting at 0.
 */
package app.core;

import java.util.ArrayList;

public final class SendBuffer {
   public final ArrayList rawItems;
   public final int fetchWindow;
   public long fetchStart;
   public long fetchEnd;

   public SendBuffer() {
      rawItems = new ArrayList();
      fetchWindow = 5;
      fetchStart = 0L;
      fetchEnd = 0L;
   }
}
