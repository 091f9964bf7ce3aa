/*
 * A File that also carries a mutable cached length, which the constructor sets to -1.
 */
package app.core;

import java.io.File;

public final class CachedFile extends File {
    public long cachedLength;

    public CachedFile(File parent, String name) {
        super(parent, name);
        this.cachedLength = -1L;
    }
}
