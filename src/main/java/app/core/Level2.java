package app.core;

/**
 * One of the shared Levels, told apart by its kind number (1 to 4).
 */
public final class Level2 extends Levels {
    public final int kind;

    public Level2(int kind) {
        this.kind = kind;
    }

    /**
     * Whether data fetched from the source is written to the disk cache: never for kinds 1 and 3,
     * for any source but the caches for kind 2, for remote data only otherwise.
     */
    public final boolean isDataCacheable(com.bumptech.glide.load.DataSource source) {
        switch (kind) {
            case 1:
            case 3:
                return false;
            case 2:
                return source != com.bumptech.glide.load.DataSource.DATA_DISK_CACHE && source != com.bumptech.glide.load.DataSource.MEMORY_CACHE;
            default:
                return source == com.bumptech.glide.load.DataSource.REMOTE;
        }
    }
}
