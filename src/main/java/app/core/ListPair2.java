/*
 * Holds two independent mutable lists, items and secondaryItems, both created empty.
 */
package app.core;

import java.util.ArrayList;

public final class ListPair2 {
    public final ArrayList items = new ArrayList();
    public final ArrayList secondaryItems = new ArrayList();
}
