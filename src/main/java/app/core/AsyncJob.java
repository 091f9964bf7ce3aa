package app.core;

/**
 * A cancellable load whose result is delivered to the given DataCallback.
 */
public interface AsyncJob {
    void cancel();

    com.bumptech.glide.load.DataSource getCallback();

    Class getType();

    void load(Priority priority, DataCallback callback);

    void start();
}
