package app.core;

import java.io.IOException;

/**
 * Data source helpers.
 */
public final class DataSourceUtil {
    /** Closes source, ignoring an error in closing. */
    public static void closeQuietly(HeaderedDataSource source) {
        try {
            if (source != null) {
                source.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
    }
}
