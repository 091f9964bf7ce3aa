/*
 * Work started by load, which may throw IOException, and stopped by cancelLoad.
 */
package app.core;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
