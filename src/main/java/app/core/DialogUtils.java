package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Showing dialog fragments without state loss crashes, and giving dialogs their host's window look.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Shows the fragment unless the activity is gone or has saved its state. */
    public static void showDialogFragmentSafely(Activity activity, DialogFragment fragment, String tag) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        fragment.show(manager, tag);
    }

    /**
     * A full-screen host keeps its status bar hidden under the dialog, and the dialog's navigation
     * bar takes the host's colour.
     */
    public static void applyWindowStyle(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        Window hostWindow = activity.getWindow();
        if (window == null || hostWindow == null) {
            return;
        }
        if ((hostWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setNavigationBarColor(hostWindow.getNavigationBarColor());
        View hostDecor = hostWindow.getDecorView();
        window.getDecorView().setSystemUiVisibility(hostDecor.getSystemUiVisibility());
    }
}
