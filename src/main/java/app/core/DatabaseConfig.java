/*
 * Immutable bundle of the settings used to open a Room database: context, file name, open-helper
 * factory, migrations, journal mode, and the executors for queries and transactions.
 */
package app.core;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {

    public final Context context;
    public final String name;
    public final OpenHelperFactory openHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List typeConverters;

    public final List callbacks;
    public final boolean allowMainThreadQueries;
    public final int journalMode;
    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    public DatabaseConfig(
            Context context,
            String name,
            AppHelper openHelperFactory,
            RoomDatabase.MigrationContainer migrationContainer,
            int journalMode,
            Executor queryExecutor,
            Executor transactionExecutor) {
        // The AppHelper argument is stored in an OpenHelperFactory field, so the factory passed in
        // must also be an OpenHelperFactory.
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // These three values are fixed here rather than taken as arguments. allowMainThreadQueries
        // is always false, and both lists are empty and immutable, so calling add on them throws
        // UnsupportedOperationException.
        this.allowMainThreadQueries = false;
        this.callbacks = Collections.emptyList();
        this.typeConverters = Collections.emptyList();
    }
}
