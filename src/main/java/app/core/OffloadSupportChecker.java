/*
 * Asks the platform AudioManager whether offloaded playback is supported for a format and
 * attributes, and turns the answer into FeatureFlags.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class OffloadSupportChecker {
    @DoNotInline
    public static FeatureFlags getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean z) {
        // When offload is unsupported, DEFAULT is returned and the speed-change argument is
        // ignored.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
            return FeatureFlags.DEFAULT;
        }
        FeatureFlagsBuilder featureFlagsBuilder = new FeatureFlagsBuilder();
        featureFlagsBuilder.setFormatSupported();
        // The caller's flag is passed through as speed-change support, and only once the format
        // itself is known to be supported.
        featureFlagsBuilder.setSpeedChangeSupported(z);
        return featureFlagsBuilder.build();
    }
}
