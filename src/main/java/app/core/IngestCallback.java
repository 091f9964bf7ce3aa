package app.core;

/**
 * A split ingestion step: run applies its result, dispatch hands it on, onFailed reports an error
 * code.
 */
public interface IngestCallback extends Runnable {
    void dispatch();

    void onFailed(int errorCode);
}
