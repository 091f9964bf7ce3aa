package app.core;

import android.os.Handler;
import android.widget.TextView;

/**
 * What a seek bar's owner gives SeekBarChangeHandler (kind 1): the label that shows the position,
 * the handler whose messages 1 and 3 wait while the bar is dragged, and who hears the released
 * position.
 */
public final class ProgressHolder {
    public TextView label;
    public Handler handler;
    public ProgressCallback callback;
}
