/*
 * Declares a List that also marks random access and adds a one-argument subList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList subList(int size);
}
