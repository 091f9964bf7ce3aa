/*
 * Adapts a compiled SQLiteStatement to PlaybackItem: getDurationMs executes it as an insert and
 * returns the new row id, or -1 on failure, and getCount executes it as an update or delete and
 * returns the affected row count.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramBinder implements PlaybackItem {
   public final SQLiteStatement statement;

   public SqliteStatementWrapper(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   @Override
   public final long getDurationMs() {
      return this.statement.executeInsert();
   }

   @Override
   public final int getCount() {
      return this.statement.executeUpdateDelete();
   }
}
