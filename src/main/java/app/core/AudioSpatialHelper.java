/*
 * Static wrapper that sets a spatialization behavior value on an AudioAttributes.Builder.
 */
package app.core;

import android.media.AudioAttributes;

public abstract class AudioSpatialHelper {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
