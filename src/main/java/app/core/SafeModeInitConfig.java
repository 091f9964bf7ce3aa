/*
 * Null-checked value object that pairs a fixed target process name with an Analytics2 tracker. The
 * constructor rejects a null tracker. Because the process name is the same constant for every
 * instance, equality and hashing depend only on the tracker. toString reports both values.
 */
package app.core;

public final class SafeModeInitConfig {
    public final Analytics2 sensorsTracker;

    public SafeModeInitConfig(Analytics2 sensorsTracker) {
        // A null tracker throws through Intrinsics before any field is set, so sensorsTracker is
        // never null afterwards.
        if (sensorsTracker == null) {
            Intrinsics.throwParameterIsNullNPE("sensorsTracker");
            throw null;
        } else {
            this.sensorsTracker = sensorsTracker;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SafeModeInitConfig)) {
            return false;
        } else {
            SafeModeInitConfig config = (SafeModeInitConfig)other;
            // Both arguments are the same constant, so this check always passes and equality is
            // decided by the tracker alone.
            if (!Intrinsics.areEqual("video.player.free.offline.downloader.movie.social.larkplayer.media.mp4", "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4")) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sensorsTracker, config.sensorsTracker);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the tracker plus a fixed offset, which matches equals
        // depending only on the tracker.
        int hash = this.sensorsTracker.hashCode();
        return hash - 1444096325;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SafeModeInitConfig(targetProcessName=video.player.free.offline.downloader.movie.social.larkplayer.media.mp4, sensorsTracker=");
        builder.append(this.sensorsTracker);
        builder.append(")");
        return builder.toString();
    }
}
