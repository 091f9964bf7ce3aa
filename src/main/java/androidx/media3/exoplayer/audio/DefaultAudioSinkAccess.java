/*
 * Reads three private fields of a DefaultAudioSink by name through one shared reflective getter
 * and casts each value to its expected type. Each value is read at the moment of the call.
 */
package androidx.media3.exoplayer.audio;

import android.media.AudioTrack;

import java.lang.reflect.Field;

/**
 * Reaches the audio track, the listener and the playing state of a DefaultAudioSink, which the
 * library keeps private.
 */
public final class DefaultAudioSinkAccess {
    private DefaultAudioSinkAccess() {
    }

    public static AudioTrack getAudioTrack(DefaultAudioSink sink) {
        return (AudioTrack) get(sink, "audioTrack");
    }

    public static AudioSink.Listener getListener(DefaultAudioSink sink) {
        return (AudioSink.Listener) get(sink, "listener");
    }

    public static boolean isPlaying(DefaultAudioSink sink) {
        // The Boolean read is unboxed. A missing field throws IllegalStateException inside get,
        // before the cast is reached.
        return (Boolean) get(sink, "playing");
    }

    private static Object get(DefaultAudioSink sink, String name) {
        try {
            Field field = DefaultAudioSink.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(sink);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
