/*
 * Passes reads through to a source; on close it closes the owning response body's snapshot first,
 * then the source itself.
 */
package app.core;

import java.io.IOException;

import okio.Source;

public final class WrappedSourceStream extends okio.ForwardingSource {
    public final CachedResponseBody owner;

    public WrappedSourceStream(CachedResponseBody body, Source source) {
        super(source);
        this.owner = body;
    }

    @Override
    public final void close() throws IOException {
        this.owner.snapshot.close();
        super.close();
    }
}
