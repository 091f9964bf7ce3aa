/*
 * Supplies one of four objects by index: 0 a new ProvidedService, 1 a new ProvidedRepository, 2
 * the shared UserDatabase, and any other index a new ProvidedStore. Every index except 2 builds a
 * new object on each call.
 */
package app.core;

import android.app.Application;

import com.tordevio.larkplayer.module.base.dao.UserDatabase;

public final class SingletonProvider implements ValueProvider {
    public final int index;
    public final AdvertisingIdProvider owner;

    public SingletonProvider(AdvertisingIdProvider advertisingIdProvider, int i) {
        this.index = i;
        this.owner = advertisingIdProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                {
                    // getClass throws if the owner is null, before any object is built.
                    this.owner.getClass();
                    return new ProvidedService();
                }
            case 1:
                {
                    this.owner.getClass();
                    return new ProvidedRepository();
                }
            case 2:
                {
                    AdvertisingIdProvider provider = this.owner;
                    provider.getClass();
                    UserDatabase.Companion lock = UserDatabase.Companion;
                    Application application = provider.application;
                    // A null application throws before the database is looked up.
                    if (application == null) {
                        Intrinsics.throwParameterIsNullNPE("context");
                        throw null;
                    }
                    // lazily create the shared database instance
                    UserDatabase database = UserDatabase.INSTANCE;
                    if (database == null) {
                        synchronized (lock) {
                            // INSTANCE is read again under the lock, so two threads that both saw
                            // null do not each build a database.
                            database = UserDatabase.INSTANCE;
                            if (database == null) {
                                database = UserDatabase.INSTANCE = AppHelper.buildUserDatabase(application);
                            }
                        }
                    }
                    return database;
                }
            default:
                {
                    this.owner.getClass();
                    return new ProvidedStore();
                }
        }
    }
}
