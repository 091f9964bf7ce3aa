/*
 * Runs one of two EventDatabase queries with a request, playlist and video id, for use as a
 * Callable. The owner's service is checked for initialization before its database is read.
 */
package app.core;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int mode;
    public final ServiceTarget owner;
    public final String playlistId;
    public final String requestId;
    public final String videoId;

    public QueryCallable(ServiceTarget owner, String requestId, String playlistId, String videoId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.requestId = requestId;
        this.playlistId = playlistId;
        this.videoId = videoId;
    }

    @Override
    public final Object call() {
        // Mode 0 calls queryByKeys; every other value calls queryEntries with the same three keys.
        switch (this.mode) {
            case 0: {
                this.owner.service.verifyInitialized();
                EventDatabase database = this.owner.service.database;
                AnalyticsService.requireInitialized(database);
                return database.queryByKeys(this.requestId, this.playlistId, this.videoId);
            }
            default: {
                this.owner.service.verifyInitialized();
                EventDatabase database = this.owner.service.database;
                AnalyticsService.requireInitialized(database);
                return database.queryEntries(this.requestId, this.playlistId, this.videoId);
            }
        }
    }
}
