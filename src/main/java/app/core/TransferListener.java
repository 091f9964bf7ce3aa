/*
 * Callbacks for a Loadable's start, finish or cancel, and failure; on failure, the listener
 * returns a LoadErrorAction given the error count.
 */
package app.core;

import java.io.IOException;

public interface TransferListener {
    void onFinished(Loadable loadable, boolean canceled);

    LoadErrorAction onFailure(Loadable loadable, IOException exception, int errorCount);

    void onStarted(Loadable loadable);
}
