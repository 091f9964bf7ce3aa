/*
 * Abstraction over an Android MediaCodec-style decoder, driven by buffer index. Input buffers are
 * dequeued, filled and queued either plainly or with crypto info. Output buffers are dequeued with
 * a BufferInfo and released with or without rendering. Lifecycle, output surface, scaling,
 * parameters and an asynchronous callback on a given Handler are controlled as well.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper2 {
   boolean offerInput(ModelHolder input);

   void flush();

   void queueSecureInputBuffer(int index, androidx.media3.decoder.CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

   void release();

   void start();

   void setPlaybackPosition(long positionUs, int index);

   void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

   int dequeueInputBufferIndex();

   ByteBuffer getInputBuffer(int index);

   MediaFormat getOutputFormat();

   int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

   void releaseOutputBuffer(int index, boolean render);

   void setOutputSurface(Surface surface);

   void setScalingMode(int scalingMode);

   ByteBuffer getOutputBuffer(int index);

   void setParameters(Bundle parameters);

   void setCallback(PlaybackHandlerCallback callback, Handler handler);
}
