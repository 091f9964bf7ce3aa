/*
 * Holds a process-wide AtomicLong counter, nextId, shared by all instances; the constructors store
 * nothing themselves.
 */
package app.core;

import androidx.media3.datasource.DataSpec;

import android.net.Uri;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class DataSpecBuilder {
    public static final AtomicLong nextId;

    static {
        nextId = new AtomicLong();
    }

    public DataSpecBuilder(final DataSpec dataSpec) {
        final Uri uri = dataSpec.uri;
        Collections.emptyMap();
    }

    public DataSpecBuilder() {
    }
}
