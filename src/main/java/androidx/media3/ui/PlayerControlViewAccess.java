/*
 * Gives outside code a PlayerControlView's private fields and methods, mostly those behind the
 * settings popup, playback speed and subtitle button. Fields are read through the package-private
 * helper field, which takes the owner and the class that declares the field. Methods are found by
 * name and exact parameter types on each call. Every reflective failure is rethrown as
 * IllegalStateException.
 */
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
            // PLAYBACK_SPEEDS is static, so get takes null. The array returned is the field's own,
            // so writing to it changes the speeds the class holds.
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

    /**
     * The declaring class is passed separately from the owner because getDeclaredField finds only
     * fields declared on that exact class. getSettingsSubTexts relies on this to read a field from
     * the adapter's runtime class.
     */
    static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static androidx.media3.common.Player getPlayer(PlayerControlView view) {
        return (androidx.media3.common.Player) field(view, PlayerControlView.class, "player");
    }

    public static android.view.View getSettingsButton(PlayerControlView view) {
        return (android.view.View) field(view, PlayerControlView.class, "settingsButton");
    }

    public static android.widget.PopupWindow getSettingsWindow(PlayerControlView view) {
        return (android.widget.PopupWindow) field(view, PlayerControlView.class, "settingsWindow");
    }

    public static void setPlaybackSpeed(PlayerControlView view, float speed) {
        try {
            Method method = PlayerControlView.class.getDeclaredMethod("setPlaybackSpeed", float.class);
            method.setAccessible(true);
            method.invoke(view, speed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The subtitle button and its on/off drawables and content descriptions. */
    public static android.widget.ImageView getSubtitleButton(PlayerControlView view) {
        return (android.widget.ImageView) field(view, PlayerControlView.class, "subtitleButton");
    }

    public static android.graphics.drawable.Drawable getSubtitleButtonDrawable(PlayerControlView view, boolean on) {
        // on picks which field is read: true reads the on drawable, false the off one.
        // getSubtitleContentDescription below picks its description the same way.
        return (android.graphics.drawable.Drawable) field(view, PlayerControlView.class, on ? "subtitleOnButtonDrawable" : "subtitleOffButtonDrawable");
    }

    public static String getSubtitleContentDescription(PlayerControlView view, boolean on) {
        return (String) field(view, PlayerControlView.class, on ? "subtitleOnContentDescription" : "subtitleOffContentDescription");
    }

    public static Object getPlaybackSpeedAdapter(PlayerControlView view) {
        // The adapters come back as Object, so callers can pass them on, for example to
        // displaySettingsWindow, without naming their private classes.
        return field(view, PlayerControlView.class, "playbackSpeedAdapter");
    }

    public static Object getAudioTrackSelectionAdapter(PlayerControlView view) {
        return field(view, PlayerControlView.class, "audioTrackSelectionAdapter");
    }

    /** The sub texts of the main settings list, by position. */
    public static String[] getSettingsSubTexts(PlayerControlView view) {
        // The settings adapter is read from the view first, then subTexts from that adapter's
        // runtime class. The array returned is the adapter's own.
        Object adapter = field(view, PlayerControlView.class, "settingsAdapter");
        return (String[]) field(adapter, adapter.getClass(), "subTexts");
    }

    /** Tells the view's visibility listeners its current visibility. */
    public static void notifyOnVisibilityChange(PlayerControlView view) {
        try {
            Method method = PlayerControlView.class.getDeclaredMethod("notifyOnVisibilityChange");
            method.setAccessible(true);
            method.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void displaySettingsWindow(PlayerControlView view, Object adapter, android.view.View anchor) {
        try {
            // The parameter types must be exactly RecyclerView.Adapter and View as declared.
            // adapter is a plain Object here, so one that is not a RecyclerView.Adapter makes
            // invoke throw IllegalArgumentException, which is not caught.
            Method method = PlayerControlView.class.getDeclaredMethod("displaySettingsWindow",
                    androidx.recyclerview.widget.RecyclerView.Adapter.class, android.view.View.class);
            method.setAccessible(true);
            method.invoke(view, adapter, anchor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getSettingsWindowMargin(PlayerControlView view) {
        // The Integer read is unboxed into the int that is returned.
        return (Integer) field(view, PlayerControlView.class, "settingsWindowMargin");
    }

    public static void updateSettingsWindowSize(PlayerControlView view) {
        try {
            Method method = PlayerControlView.class.getDeclaredMethod("updateSettingsWindowSize");
            method.setAccessible(true);
            method.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
