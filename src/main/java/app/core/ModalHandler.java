package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog;

/**
 * Decides when the "play simultaneously" dialog is offered.
 */
public class ModalHandler implements Factory {
    public final int kind;

    public ModalHandler() {
        this(0);
    }

    public ModalHandler(int kind) {
        this.kind = kind;
    }

    /** Makes the linked buffer of a BufferedQueue (kind 12). */
    @Override
    public Object create() {
        return new java.util.LinkedList();
    }

    /**
     * Offered on the foreground activity while the prompt is still wanted and simultaneous playback
     * is off: right after an interruption, or within PlaySimultaneouslyDialog.DURATION of an
     * interruption that was recorded while no activity could show it.
     */
    public static void showSimultaneouDialog() {
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null || PlaySimultaneouslyDialog.isShowing) {
            return;
        }
        LarkPlayerApplication app = LarkPlayerApplication.instance;
        AppComponent3 component = ((AppComponent2) app.getApplicationContext().getSystemService("DaggerService")).getComponent();
        PrefsEditor prefs = HashUtils.openPreferences(app, new StringBuilder(), "_preferences", component);
        if (!prefs.getBoolean("need_show_play_simu_dialog", true) || prefs.getBoolean("playback_simultaneously", false)) {
            return;
        }
        long shownAt = prefs.getLong("timestamp_show_simu_dialog", -1L);
        boolean recent = shownAt > 0 && System.currentTimeMillis() - shownAt <= PlaySimultaneouslyDialog.DURATION;
        if (!PlaySimultaneouslyDialog.isPlaybackInterrupted && !recent) {
            return;
        }
        AppVersions.showDialogFragmentSafely(activity, new PlaySimultaneouslyDialog(), "PlaySimultaneouslyDialog");
    }

    public static void resetSimuDialogTimestamp() {
        ShapeCorner.resetSimuDialogTimestamp();
    }
}
