package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Hands the name entered in a playlist dialog to a function of the name; a cancelled dialog
 * (null name) hands nothing. source tells where the dialog was opened from.
 */
public final class PlaylistNameCallback implements PlaylistCallback, PlaylistNameListener {
    public final String source;
    public final Function1 callback;
    public final int kind;

    public PlaylistNameCallback(String source, Function1 callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onNameEntered(String name) {
        if (name != null) {
            this.callback.invoke(name);
        }
    }
}
