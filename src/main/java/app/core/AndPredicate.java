/*
 * Matcher that accepts an item only when every matcher in its list accepts it. It checks them in
 * list order and stops at the first rejection, so an empty list accepts everything. Equality and
 * hash come from the list, and toString renders the members as Predicates.and(a,b).
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements ItemMatcher, Serializable {
    private static final long serialVersionUID = 0;
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        int i = 0;
        while(true) {
            List list = this.predicates;
            if (i >= list.size()) {
                // Reaching the end of the list means no matcher rejected the item.
                return true;
            }
            if (!((ItemMatcher) list.get(i)).apply(obj)) {
                return false;
            }
            i += 1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset keeps this hash apart from the bare list's hash while staying
        // consistent with equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean z = true;
        Iterator it = this.predicates.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!z) {
                sb.append(',');
            }
            sb.append(obj);
            z = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
