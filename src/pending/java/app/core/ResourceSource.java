package app.core;

/**
 * Picks the resource that a load from the given data source yields.
 */
public interface ResourceSource {
    DataSource4 resolveSource(DataSource2 source);
}
