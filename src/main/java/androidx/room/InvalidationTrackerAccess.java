/*
 * Forwards to internal members of Room's InvalidationTracker and RoomDatabase. Through it, code
 * outside the package can read the tracker's database, cleanup statement and observers, run its
 * initialization check, take the database's close lock and notify one observer wrapper of
 * invalidated table ids. Each method is a single call and keeps no state of its own.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Reaches the refresh state of a Room InvalidationTracker and its database's close lock, which
 * the library keeps internal.
 */
public final class InvalidationTrackerAccess {
    private InvalidationTrackerAccess() {
    }

    public static RoomDatabase getDatabase(InvalidationTracker tracker) {
        return tracker.getDatabase$room_runtime_release();
    }

    public static SupportSQLiteStatement getCleanupStatement(InvalidationTracker tracker) {
        return tracker.getCleanupStatement$room_runtime_release();
    }

    public static boolean ensureInitialization(InvalidationTracker tracker) {
        return tracker.ensureInitialization$room_runtime_release();
    }

    public static Iterable getObserverMap(InvalidationTracker tracker) {
        return tracker.getObserverMap$room_runtime_release();
    }

    public static Lock getCloseLock(RoomDatabase database) {
        return database.getCloseLock$room_runtime_release();
    }

    /**
     * The wrapper arrives as Object and is cast, so an argument of another type throws
     * ClassCastException.
     */
    public static void notifyByTableInvalidStatus(Object observerWrapper, Set<Integer> invalidatedTableIds) {
        ((InvalidationTracker.ObserverWrapper) observerWrapper).notifyByTableInvalidStatus$room_runtime_release(invalidatedTableIds);
    }
}
