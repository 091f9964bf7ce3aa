/*
 * Fluent builder for PendingResultHolder. The setters store settings and return this for chaining.
 * build copies them, together with the given callback, into a new holder.
 */
package app.core;

import java.util.UUID;

/**
 * Builds a DRM session manager from its scheme and session settings and the key request callback.
 */
public final class PendingResultBuilder {
    public UUID scheme;
    public boolean multiSession;
    public boolean playClear;
    /**
     * Starts as an empty array, so build never hands out a null array.
     */
    public int[] trackTypes = new int[0];

    public final PendingResultBuilder setScheme(UUID scheme) {
        this.scheme = scheme;
        return this;
    }

    public final PendingResultBuilder setMultiSession(boolean multiSession) {
        this.multiSession = multiSession;
        return this;
    }

    public final PendingResultBuilder setPlayClear(boolean playClear) {
        this.playClear = playClear;
        return this;
    }

    public final PendingResultBuilder setTrackTypes(int[] trackTypes) {
        // Cloning keeps later changes to the caller's array out of the builder.
        this.trackTypes = trackTypes.clone();
        return this;
    }

    public final PendingResultHolder build(RequestCallback callback) {
        PendingResultHolder manager = new PendingResultHolder();
        // build does not check the scheme, so a builder whose setScheme was never called produces
        // a holder with a null scheme.
        manager.scheme = this.scheme;
        manager.callback = callback;
        manager.multiSession = this.multiSession;
        manager.playClear = this.playClear;
        // The builder's array is shared, not copied, so every holder built from this builder holds
        // the same array instance.
        manager.trackTypes = this.trackTypes;
        return manager;
    }
}
