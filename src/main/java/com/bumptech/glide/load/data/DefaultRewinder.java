package com.bumptech.glide.load.data;

/**
 * Gives data back for a second read as it is, as Glide's DefaultRewinder (private to
 * DataRewinderRegistry) does.
 */
public final class DefaultRewinder implements DataRewinder {
    public final Object data;

    public DefaultRewinder(Object data) {
        this.data = data;
    }

    @Override
    public final Object rewindAndGet() {
        return this.data;
    }

    @Override
    public final void cleanup() {
    }
}
