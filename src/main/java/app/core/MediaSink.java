/*
 * Interface for a buffer sink with configure, start, flush, reset and shutdown calls, plus two
 * queueing methods; only queueInputBuffer2 takes a decoder CryptoInfo.
 */
package app.core;

import android.os.Bundle;

public interface MediaSink {
    void configure(Bundle parameters);
    void flush();
    void queueCryptoBuffer(int index, int size, long presentationTimeUs, int flags);
    void queueInputBuffer2(int index, androidx.media3.decoder.CryptoInfo cryptoInfo, long presentationTimeUs, int flags);
    void reset();
    void shutdown();
    void start();
}
