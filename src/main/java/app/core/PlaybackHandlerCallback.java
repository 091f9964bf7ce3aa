/*
 * Registers with a codec wrapper on construction and forwards positions given to postPosition to
 * the video renderer. Below SDK 30 a position is sent to the front of the handler's queue as
 * message 0 and unpacked in handleMessage; from SDK 30 it is handled at once on the calling
 * thread. renderPosition acts only while this object is still the renderer's frameCallback and a
 * codec exists, so a replaced callback is ignored.
 */
package app.core;

import androidx.media3.common.util.Util;
import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class PlaybackHandlerCallback implements Handler.Callback {

    public final VideoRenderer owner;
    public final Handler handler;

    public PlaybackHandlerCallback(VideoRenderer renderer, MediaCodecWrapper2 mediaCodecWrapper2) {
      owner = renderer;
      handler = Util.createHandlerForCurrentOrMainLooper(this);
      mediaCodecWrapper2.setCallback(this, handler);
   }

    public final void renderPosition(long renderPositionUs) {
        VideoRenderer videoRenderer = owner;
        if (this == videoRenderer.frameCallback && videoRenderer.codec != null) {
         // Long.MAX_VALUE marks the end of output and sets outputStreamEnded instead of processing
         // a frame.
         if (renderPositionUs == Long.MAX_VALUE) {
            videoRenderer.outputStreamEnded = true;
         } else {
            try {
               videoRenderer.processRenderedFrame(renderPositionUs);
            } catch (ExoPlaybackException e) {
               // Stored on the renderer instead of being thrown out of this callback.
               videoRenderer.pendingPlaybackException = e;
            }
         }
      }
    }

    public final void postPosition(long renderPositionUs) {
        if (Util.SDK_INT < 30) {
            Handler messageHandler = handler;
            // Example: 0x1_0000_0005 is sent as arg1 = 1 and arg2 = 5.
            messageHandler.sendMessageAtFrontOfQueue(Message.obtain(messageHandler, 0, (int) (renderPositionUs >> 32), (int) renderPositionUs));
        } else {
            renderPosition(renderPositionUs);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            return false;
        }

        int sdkInt = Util.SDK_INT;
        // The position is split into two ints: arg1 holds the high bits, arg2 the low bits.
        renderPosition((((long) message.arg1) << 32L) | 0xFFFFFFFFL & message.arg2);
        return true;
    }

}
