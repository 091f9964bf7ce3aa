/*
 * Hands out one cached compiled statement for the query from getQueryName, compiled on first use,
 * to one holder at a time. Callers that find it taken get a freshly compiled statement instead.
 * releaseDao frees the cached one for reuse.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedDaoProvider {
    public volatile PlaybackItem cachedDao;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final RoomDatabase database;

    public SharedDaoProvider(RoomDatabase database) {
        this.database = database;
    }

    public final PlaybackItem acquireDao() {
        this.database.checkThread();
        // Only the caller that flips inUse gets the cached statement, and it stays taken until
        // that same object is passed to releaseDao.
        if (inUse.compareAndSet(false, true)) {
            if (this.cachedDao == null) {
                String queryName = getQueryName();
                RoomDatabase db = this.database;
                db.checkThread();
                db.checkTransaction();
                this.cachedDao = db.openHelper.getWritableDatabase().compileStatement(queryName);
            }
            return this.cachedDao;
        } else {
            String queryName = getQueryName();
            RoomDatabase db2 = this.database;
            db2.checkThread();
            db2.checkTransaction();
            return db2.openHelper.getWritableDatabase().compileStatement(queryName);
        }
    }

    public final void releaseDao(PlaybackItem dao) {
        // Releasing any other statement leaves the flag untouched.
        if (dao == cachedDao) {
            inUse.set(false);
        }
    }

    public abstract String getQueryName();
}
