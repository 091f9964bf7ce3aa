/*
 * Registers an AudioTrack stream event callback on behalf of a DefaultAudioSink and removes it
 * again. Callback events run through a Handler bound to the looper of the thread that created the
 * helper.
 */
package app.core;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioTrackEventHelper {

   public final DefaultAudioSink owner;
   public final Handler handler;
   public final TrackStreamCallback eventCallback;

   public AudioTrackEventHelper(DefaultAudioSink owner) {
      this.owner = owner;
      // Binds to the looper of the constructing thread, so construction must happen on a thread
      // that has a Looper.
      this.handler = new Handler(Looper.myLooper());
      this.eventCallback = new TrackStreamCallback(this);
   }

   @DoNotInline
   public void registerCallback(AudioTrack track) {
      Handler handler = this.handler;
      // getClass() serves only as a null check on the handler before it is wrapped in an executor.
      handler.getClass();
      track.registerStreamEventCallback(new HandlerExecutor2(0, handler), this.eventCallback);
   }

   @DoNotInline
   public void unregisterCallback(AudioTrack track) {
      track.unregisterStreamEventCallback(this.eventCallback);
      // Removing every queued callback and message means that events posted before unregistering
      // do not run afterwards.
      this.handler.removeCallbacksAndMessages((Object)null);
   }
}
