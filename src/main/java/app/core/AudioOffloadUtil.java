/*
 * Asks the platform whether an audio format and attributes pair can be played with offload, and
 * turns the answer into a FeatureFlags value. Any supported answer builds flags with the cache
 * flag always on, the logging flag tied to gapless support, and the strict flag copied from the
 * caller's boolean. An unsupported answer returns the shared FeatureFlags.DEFAULT.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class AudioOffloadUtil {

    /**
     * Returns the offload support of the given {@link AudioFormat} and {@link AudioAttributes}
     * combination.
     */

    @DoNotInline
    public static FeatureFlags getOffloadFormat(
            AudioFormat audioFormat, AudioAttributes audioAttributes, boolean v2Bool) {
        int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);

        if(offloadSupport != AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
            FeatureFlagsBuilder builder = new FeatureFlagsBuilder();
            // Gapless support counts only when AndroidAudio.SDK_INT is above 32 and the platform
            // reports PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED. A plain offload answer, or any answer on
            // a lower SDK value, leaves the logging flag false.
            boolean hasGaplessOffload = AndroidAudio.SDK_INT > 32 &&
                    offloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED;

            builder.enableCache = true;
            builder.enableLogging = hasGaplessOffload;
            builder.enableStrict = v2Bool;

            return builder.build();
        }

        return FeatureFlags.DEFAULT;
    }
}
