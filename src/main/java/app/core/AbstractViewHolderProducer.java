package app.core;

/**
 * A registry of list view holders: holder class to the factory that builds it.
 */
public abstract class AbstractViewHolderProducer extends EntryStore {
}
