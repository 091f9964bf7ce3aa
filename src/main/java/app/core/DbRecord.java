package app.core;

/**
 * A value kept as one database row; recordId is the row's _id, or -1 before it has one.
 */
public abstract class DbRecord {
    public long recordId = -1;
}
