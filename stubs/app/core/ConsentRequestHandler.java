/*
 * Stand-in for the consent SDK's handler that sends consent information requests (the UMP SDK is
 * not served, and its consent server cannot be reached from this build, so no request is sent).
 * It keeps what it is built from.
 */
package app.core;

public final class ConsentRequestHandler {
    public final Object config;
    public final ConsentScope scope;
    public final StoredInfoProvider storedInfo;

    public ConsentRequestHandler(Object config, ConsentScope scope, StoredInfoProvider storedInfo) {
        this.config = config;
        this.scope = scope;
        this.storedInfo = storedInfo;
    }
}
