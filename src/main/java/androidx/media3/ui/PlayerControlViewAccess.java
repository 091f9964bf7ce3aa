package androidx.media3.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the playback speed list and the progress update of a PlayerControlView, which the
 * library keeps private.
 */
public final class PlayerControlViewAccess {
    private PlayerControlViewAccess() {
    }

    public static float[] getPlaybackSpeeds() {
        try {
            Field field = PlayerControlView.class.getDeclaredField("PLAYBACK_SPEEDS");
            field.setAccessible(true);
            return (float[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void updateProgress(PlayerControlView view) {
        try {
            Method method = PlayerControlView.class.getDeclaredMethod("updateProgress");
            method.setAccessible(true);
            method.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
