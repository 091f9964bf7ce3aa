/*
 * Makes a job with its own load, getType and cancel calls usable as a Glide DataFetcher.
 */
package app.core;

public interface AsyncJob extends com.bumptech.glide.load.data.DataFetcher {
    void cancel();

    Class getType();

    void load(Priority priority, DataCallback callback);

    /** Glide's DataFetcher calls, joined to the ones above. */
    @Override
    default void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        // Maps Glide's priority by ordinal, so both Priority enums must declare their constants in
        // the same order.
        load(Priority.values()[priority.ordinal()], callback);
    }

    @Override
    default Class getDataClass() {
        return getType();
    }
}
