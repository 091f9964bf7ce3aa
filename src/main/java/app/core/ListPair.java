/*
 * Holds two lists as one immutable pair; the constructor takes ArrayLists, and the fields expose
 * them as List.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ListPair {
    public final List first;
    public final List second;

    public ListPair(ArrayList arrayList, ArrayList arrayList2) {
        this.first = arrayList;
        this.second = arrayList2;
    }
}
