/*
 * Static wrappers over single Android framework calls for audio output, playback speed and pitch,
 * keystore key generation, the notification service and text layout direction, so callers reach
 * these APIs through one place.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import java.nio.ByteBuffer;

public abstract class PlatformApi {
    // AudioTrack.write overload: int write(ByteBuffer audioData, int sizeInBytes, int writeMode, long timestamp)
    // AudioTrack.WRITE_BLOCKING = 0, AudioTrack.WRITE_NON_BLOCKING = 1
    public static int writeAudio(AudioTrack track, ByteBuffer buffer, int sizeInBytes, long timestamp) {
        // Non-blocking mode returns at once and may write fewer bytes than sizeInBytes, so callers
        // must use the returned count.
        return track.write(buffer, sizeInBytes, /*WRITE_NON_BLOCKING*/ 1, timestamp);
    }

    public static PlaybackParams setAudioFallbackMode(PlaybackParams params) {
        return params.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setSpeed(PlaybackParams params, float speed) {
        params.setSpeed(speed);
    }

    public static void setPitch(PlaybackParams params, float pitch) {
        params.setPitch(pitch);
    }

    public static KeyGenParameterSpec.Builder newKeyGenParameterBuilder() {
        // The alias is fixed, so every builder describes the same keystore entry, and the key may
        // both encrypt and decrypt.
        return new KeyGenParameterSpec.Builder("com.hailong.fingerprint.CipherHelper",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static Object getNotificationManager(Context context) {
        // Returns Object, so callers cast the result to NotificationManager.
        return context.getSystemService(NotificationManager.class);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic tdh) {
        builder.setTextDirection(tdh);
    }
}
