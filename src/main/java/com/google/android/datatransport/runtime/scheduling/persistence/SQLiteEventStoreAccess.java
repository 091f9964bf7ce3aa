package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches SQLiteEventStore's database, its id list for SQL and its private begin-transaction step,
 * which retries while the database is locked.
 */
public final class SQLiteEventStoreAccess {
    private SQLiteEventStoreAccess() {
    }

    public static SQLiteDatabase getDb(SQLiteEventStore store) {
        return store.getDb();
    }

    /** The size that the database may reach before new events are dropped. */
    public static long getMaxStorageSizeInBytes(SQLiteEventStore store) {
        return config(store).getMaxStorageSizeInBytes();
    }

    /** The largest payload stored inline in an event row; larger ones go to event_payloads. */
    public static int getMaxBlobByteSizePerRow(SQLiteEventStore store) {
        return config(store).getMaxBlobByteSizePerRow();
    }

    private static EventStoreConfig config(SQLiteEventStore store) {
        try {
            java.lang.reflect.Field field = SQLiteEventStore.class.getDeclaredField("config");
            field.setAccessible(true);
            return (EventStoreConfig) field.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row id of the transport context, or null when it has no row yet. */
    public static Long getTransportContextId(SQLiteEventStore store, SQLiteDatabase db, com.google.android.datatransport.runtime.TransportContext transportContext) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("getTransportContextId", SQLiteDatabase.class, com.google.android.datatransport.runtime.TransportContext.class);
            method.setAccessible(true);
            return (Long) method.invoke(store, db, transportContext);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ids of the events as an SQL list, "(1, 2, 3)". */
    public static String toIdList(Iterable events) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("toIdList", Iterable.class);
            method.setAccessible(true);
            return (String) method.invoke(null, events);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void ensureBeginTransaction(SQLiteEventStore store, SQLiteDatabase db) {
        try {
            Method method = SQLiteEventStore.class.getDeclaredMethod("ensureBeginTransaction", SQLiteDatabase.class);
            method.setAccessible(true);
            method.invoke(store, db);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
