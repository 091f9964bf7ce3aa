package app.core;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Makes the open helper of a database from its configuration. */
public interface OpenHelperFactory extends SupportSQLiteOpenHelper.Factory {
}
