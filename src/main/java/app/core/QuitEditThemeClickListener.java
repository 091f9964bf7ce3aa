/*
 * Handles a click on either dialog button: both kinds dismiss the dialog, and kind 0 also finishes
 * the hosting activity.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.dialogs.QuitEditThemeDialog;

/**
 * Buttons of QuitEditThemeDialog: 0 quits the theme editor, 1 closes the dialog and goes on
 * editing.
 */
public final class QuitEditThemeClickListener implements View.OnClickListener {
    public final QuitEditThemeDialog dialog;
    public final int kind;

    public QuitEditThemeClickListener(QuitEditThemeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QuitEditThemeDialog dialog = this.dialog;
        // The activity is read before dismissing; when the dialog has none, kind 0 only dismisses.
        FragmentActivity activity = dialog.getActivity();
        // This dismissal does not throw when clicked after the activity has saved its state.
        dialog.dismissAllowingStateLoss();
        if (this.kind == 0 && activity != null) {
            activity.finish();
        }
    }
}
