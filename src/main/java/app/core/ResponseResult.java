package app.core;

/**
 * An open helper of one database: it opens the database on first use and closes it.
 */
public interface ResponseResult {
    SupportDatabase getWritableDatabase();

    void close();
}
