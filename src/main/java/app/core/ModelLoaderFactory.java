package app.core;

/** Builds the ModelLoader2 for one model and data class pair; teardown frees what it holds. */
public interface ModelLoaderFactory {
    ModelLoader2 build(DataSpec2 multiFactory);

    void teardown();
}
