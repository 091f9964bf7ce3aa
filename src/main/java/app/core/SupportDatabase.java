/*
 * Contract for a database handle. It covers transactions, queries, raw SQL and compiled
 * statements, plus metadata such as path, version, open state and attached databases. close()
 * comes from Closeable.
 */
package app.core;

import android.database.Cursor;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
   void beginTransaction();

   void clearCaches();

   Cursor query(DatabaseQuery query);

   void setTransactionSuccessful();

   boolean inTransaction();

   boolean isWriteAheadLoggingEnabled();

   void endTransaction();

   String getPath();

   List getAttachedDbs();

   boolean isOpen();

   void setVersion(int version);

   void execSQL(String sql);

   PlaybackItem compileStatement(String sql);
}
