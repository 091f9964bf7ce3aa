package app.core;

import java.io.IOException;

/**
 * Data source helpers.
 */
public final class su1 {
    /** Closes source, ignoring an error in closing. */
    public static void l(HeaderedDataSource source) {
        try {
            if (source != null) {
                source.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
    }
}
