package app.core;

import java.util.ArrayDeque;
import java.util.Queue;

/** Reusable GifHeaderParsers; a parser put back is cleared first. kind is kept as the caller gives it. */
public final class GifHeaderParserPool {
    public final int kind;
    public final Queue queue = new ArrayDeque(0);

    public GifHeaderParserPool(int kind) {
        this.kind = kind;
    }

    public final synchronized void put(Object parser) {
        GifHeaderParser headerParser = (GifHeaderParser) parser;
        headerParser.clear();
        this.queue.offer(headerParser);
    }
}
