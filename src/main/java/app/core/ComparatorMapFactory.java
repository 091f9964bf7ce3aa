/*
 * Returns a new TreeMap on each createMap call, every one ordered by the same stored
 * KeyComparator.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class ComparatorMapFactory extends KeyMapBuilder
{
    public final Comparator comparator;

    public ComparatorMapFactory(KeyComparator comparator)
    {
        this.comparator = comparator;
    }

    @Override
    public final Map createMap()
    {
        return new TreeMap<>(comparator);
    }
}
