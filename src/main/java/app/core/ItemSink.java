package app.core;

/**
 * Takes back an input buffer once its user is done with it.
 */
public interface ItemSink {
    void addItem(DecoderInputBuffer buffer);
}
