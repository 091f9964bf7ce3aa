/*
 * Single-method interface whose snapshot returns a HeaderedDataSource.
 */
package app.core;

public interface SnapshotProvider {
    public HeaderedDataSource snapshot();
}
