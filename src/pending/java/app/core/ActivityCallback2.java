package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-1 callback given the name of a playlist just made (null when the dialog is cancelled):
 * opens the new playlist's page on the activity. Mode 2 makes a song playlist, modes 1 and 3 a
 * video playlist.
 */
public final class ActivityCallback2 extends Lambda<Object> implements OneArgFunction {
    public final Activity activity;
    public final int mode;

    public ActivityCallback2(Activity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override // app.core.OneArgFunction
    public final Object invoke(Object obj) {
        String name = (String) obj;
        if (name != null) {
            NavigationUtils.openPlaylist(this.mode == 2 ? 1 : 0, 0, this.activity, name, "created");
        }
        return Unit.INSTANCE;
    }
}
