package app.core;

import android.view.View;
import android.widget.Toast;

/**
 * Holds the about dialog's view and shows its build details when the logo is unlocked.
 */
public final class LogoHolder {
    public final View view;

    public LogoHolder(View view) {
        this.view = view;
    }

    public final void show() {
        String details = AppVersionUtils.getVersionName(this.view.getContext()) + " / " + AppPrefs.getFirstChannel();
        Toast.makeText(this.view.getContext(), details, Toast.LENGTH_LONG).show();
    }
}
