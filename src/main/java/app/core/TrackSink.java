/*
 * Receiver for extracted track data: format chunks, per-sample time and flags, stream changes and
 * pause state, plus a flush.
 */
package app.core;

import androidx.media3.common.ParserException;

public interface TrackSink {
   void flush();

   void onInputFormat(DataChunk data) throws ParserException;

   void onSampleMetadata(long timeUs, int flags);

   void onStreamChanged(DataSource3 output, IdGenerator2 idGenerator);

   void setPaused(boolean paused);
}
