package app.core;

/**
 * Walks every value of a multimap, key by key.
 */
public final class ValuesIterator extends MultiMapIterator {
    public ValuesIterator(BaseMultimap multimap) {
        super(multimap);
    }

    @Override
    public final Object transform(Object key, Object value) {
        return value;
    }
}
