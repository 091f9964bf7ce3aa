/*
 * Callback pair: onData receives an adjuster, an output and an id generator; onEvent receives
 * chunks.
 */
package app.core;

import androidx.media3.common.util.TimestampAdjuster;

public interface MediaListener2 {
   void onData(TimestampAdjuster adjuster, DataSource3 output, IdGenerator2 idGenerator);

   void onEvent(DataChunk chunk);
}
