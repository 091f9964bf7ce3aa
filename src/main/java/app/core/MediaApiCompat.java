/*
 * Holds static wrappers that each forward to one platform media or UI method. Some of them fix a
 * constant, such as a layer index or a mode, on the caller's behalf.
 */
package app.core;

import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

public abstract class MediaApiCompat {

  public static PlaybackParams withAudioFallbackMode(PlaybackParams params) {
    // Returns the same PlaybackParams set to fail, rather than mute or fall back, when audio
    // cannot be played at the requested speed.
    return params.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
  }

  public static PlaybackParams createPlaybackParams() {
    return new PlaybackParams();
  }

  public static void setLayerSize(LayerDrawable d, int width, int height) {
    // Only layer index 1 is resized, so the drawable needs at least two layers.
    d.setLayerSize(1, width, height);
  }

  public static void setLayerGravityCenter(LayerDrawable d) {
    d.setLayerGravity(1, Gravity.CENTER);
  }

  public static void setSimpleBreakStrategy(TextView view) {
    // Break strategy 0 is TextView's simple strategy.
    view.setBreakStrategy(0);
  }

  public static void setMediaUri(MediaDescription.Builder b, Uri uri) {
    b.setMediaUri(uri);
  }

  public static void setPreferredAudioDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
    audioTrack.setPreferredDevice(audioDeviceInfo);
  }
}
