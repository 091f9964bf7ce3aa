package app.core;

import android.view.View;

/** An action that an accessibility service or a sheet performs on a view; true when handled. */
public interface ViewCommand {
    boolean perform(View view);
}
